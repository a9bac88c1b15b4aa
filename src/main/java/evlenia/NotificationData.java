package evlenia;

import android.app.PendingIntent;
import android.graphics.Bitmap;

/** A cross-promotion notification ready to post: the offer, what a tap and a dismissal send, its images, and the job's show id and source. */
public class NotificationData {
    public final UpgradeInfo config;
    public final PendingIntent contentIntent;
    public final PendingIntent deleteIntent;
    public final Bitmap largeIcon;
    public final Bitmap picture;
    public final long showId;
    public final String source;

    public NotificationData(UpgradeInfo config, PendingIntent contentIntent, PendingIntent deleteIntent,
                            Bitmap largeIcon, Bitmap picture, long showId, String source) {
        this.config = config;
        this.contentIntent = contentIntent;
        this.deleteIntent = deleteIntent;
        this.largeIcon = largeIcon;
        this.picture = picture;
        this.showId = showId;
        this.source = source;
    }
}
