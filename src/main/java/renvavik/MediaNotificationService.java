package renvavik;

import android.app.Notification;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import evlenia.BaseForegroundService;
import evlenia.NotifyManager;
import evlenia.StringDecoder;

public class MediaNotificationService extends BaseForegroundService {

    public static final String extraKey = StringDecoder.decode((new byte[]{}), (new byte[]{}));
    public int notificationId = -1;

    @Override
    public int getForegroundId() {
        return 200;
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        try {
            NotificationManagerCompat.from(getApplicationContext()).cancel(notificationId);
        } catch (Exception e) {
        }
    }

    @NonNull
    @Override
    public Notification createNotification(String action, @Nullable Bundle bundle) {
        if (BaseForegroundService.ACTION_DEFAULT.equals(action)) {
            return NotifyManager.getInstance()
                    .buildLevelNotification(getApplicationContext(), -1, true);
        } else {
            if (bundle != null) {
                notificationId = bundle.getInt(StringDecoder.decode((new byte[]{}), (new byte[]{})), -1);
            }
            return NotifyManager.getInstance()
                    .buildLevelNotification(getApplicationContext(), notificationId, false);
        }
    }

}
