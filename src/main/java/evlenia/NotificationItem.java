/*
 * Holds the data for one notification entry: its category, the intents for a tap and for a
 * dismissal, two bitmaps, a timestamp and a title.
 */
package evlenia;

import android.app.PendingIntent;
import android.graphics.Bitmap;

public class NotificationItem {
    /**
     * Both bitmaps are non-final, so they can be replaced after construction, unlike every other
     * field.
     */
    public Bitmap icon;
    public Bitmap largeIcon;

    public final UpgradeInfo category;

    public final PendingIntent contentIntent;

    public final PendingIntent deleteIntent;

    public final long timestamp;

    public final String title;

    public NotificationItem(UpgradeInfo category, PendingIntent contentIntent,
            PendingIntent deleteIntent, Bitmap icon, Bitmap largeIcon, long timestamp,
            String title) {
        this.icon = icon;
        this.largeIcon = largeIcon;
        this.category = category;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
        this.timestamp = timestamp;
        this.title = title;
    }
}
