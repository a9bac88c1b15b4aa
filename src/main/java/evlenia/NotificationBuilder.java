/*
 * Posts a push with no custom style: show() reads the channel config, then passes the payload, its
 * text, an icon resource, a content intent built from the attachment, and the config's message and
 * channel to the inherited showNotification.
 */
package evlenia;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.peltalio.browser.R;

/** Posts a push's notification through NotificationHelper2 (PushNotifier's type 2: plain text). */
public class NotificationBuilder extends NotificationHelper2 {
    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationCompat.Style createStyle() {
        return null;
    }

    public void show(Context context, MessageEntity attach, PushPayload payload) {
        NotificationConfig config = createChannelConfig();
        showNotification(context, createStyle(), payload, null, payload.text, R.drawable.notificationIcon, null,
                createContentIntent(context, attach, payload), config.message, config.channel);
    }
}
