/*
 * Posts one notification from a NotificationItem. It makes sure a channel named after the package
 * with an ".upgrade" suffix exists, and fills the title, text, icons and intents from the item. It
 * adds a big-picture style only when the item has a large icon, then posts under the item's title
 * and timestamp.
 */
package evlenia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Posts a cross-promotion notification (NotificationHelper's job) on its own channel. */
public final class NotificationPoster {

    public static void post(Context context, NotificationItem data) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = context.getPackageName() + ".upgrade";
        // Channels exist only from Android O; below that level the builder ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.category.title)
                .setContentText(data.category.message)
                .setLargeIcon(data.icon)
                .setContentIntent(data.contentIntent)
                .setDeleteIntent(data.deleteIntent)
                .setAutoCancel(true);
        if (data.largeIcon != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(data.largeIcon));
        }
        // Tag and the int-cast timestamp identify the notification, so a repeat with both equal
        // replaces it; the cast keeps only the low 32 bits.
        manager.notify(data.title, (int) data.timestamp, builder.build());
    }
}
