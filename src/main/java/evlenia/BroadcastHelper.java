package evlenia;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class BroadcastHelper {
    public static BroadcastHelper instance;

    public static synchronized BroadcastHelper getInstance() {
        if (instance == null) {
            instance = new BroadcastHelper();
        }
        return instance;
    }

    /**
     * Sends a broadcast to this application's own package if the stored setting is configured.
     *
     * @param context context
     */
    public void sendBroadcastIfEnabled(@NonNull Context context) {
        // The broadcast is only sent when the stored setting is not -1.
        int storedValue = (int) Prefs.getValue(context,
                StringDecoder.decode(new byte[]{},new byte[]{}), -1);
        if (storedValue == -1) return;

        Intent intent = new Intent(StringDecoder.decode(new byte[]{},new byte[]{}));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);

        // Record when the broadcast was sent.
        Prefs.putValue(AppEnvironment.application,
                StringDecoder.decode(new byte[]{},new byte[]{}),
                System.currentTimeMillis());
    }
}
