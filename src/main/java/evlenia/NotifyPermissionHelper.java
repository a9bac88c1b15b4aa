/*
 * Checks whether the app may show notifications, and opens the app's notification settings page so
 * the user can turn them on. A single shared instance serves both.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** The notification permission: whether it is granted, and the settings page that grants it. */
public final class NotifyPermissionHelper {
    public static final NotifyPermissionHelper instance = new NotifyPermissionHelper();

    public static NotifyPermissionHelper getInstance() {
        return instance;
    }

    public boolean isGranted() {
        return NotificationManagerCompat.from(AppEnvironment.getContext()).areNotificationsEnabled();
    }

    public void requestPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // Needed so a context that is not an activity can start the settings screen, which then
        // opens in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
