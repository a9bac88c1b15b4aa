package evlenia;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * A service that runs in the foreground with the notification its subclass builds for the start
 * action (ACTION_DEFAULT when the system restarts it without an intent).
 */
public abstract class BaseForegroundService extends Service {
    public static final String ACTION_DEFAULT = "default";

    public abstract int getForegroundId();

    public abstract Notification createNotification(String action, Bundle bundle);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? ACTION_DEFAULT : intent.getAction();
        startForeground(getForegroundId(), createNotification(action, intent == null ? null : intent.getExtras()));
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
