/*
 * Logs a push-display event through EventTracker while notifications are enabled, then shows the
 * message in a way chosen by the payload's type.
 */
package evlenia;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

/**
 * 消息发送
 */
public class PushNotifier {

	/**
	 * Logs the display event and shows the message according to the payload type.
	 */
	public static boolean showPushNotification(Context context, MessageEntity attach, PushPayload payload) {

		// A null attach or an empty token returns false before anything is logged or shown.
		if (attach == null) return false;
		if (TextUtils.isEmpty(attach.token)) return false;

		NotificationManagerCompat nm = NotificationManagerCompat.from(context);

		// the display event is only logged while notifications are enabled
		if (nm.areNotificationsEnabled()) {
			Bundle bundle = new Bundle();

			bundle.putString(EventKeys.KEY_TYPE, "_push");
			bundle.putString(EventKeys.KEY_EVENT, "push_show_message");
			bundle.putString(EventKeys.KEY_AD_UNIT_ID, attach.adUnitId);
			// Concatenating with "" turns the id into a string. payload must not be null, because
			// it is read here and again in the switch below.
			bundle.putString(EventKeys.KEY_ID, "" + payload.getId());
			bundle.putString(EventKeys.KEY_TITLE, payload.getTitle());
			bundle.putString(EventKeys.KEY_LABEL, attach.label);
			bundle.putString(EventKeys.KEY_CHANNEL, "default");

			EventTracker.getInstance().logEvent(EventKeys.EVENT_NAME, bundle);
		}

		// Type 1 is shown by PushPresenter and returns true. Type 2 is shown through
		// NotificationBuilder but returns false. Any other type shows nothing and returns false.
		switch (payload.getType()) {
			case 1: {
				PushPresenter.getInstance().show(context, attach, payload);
				return true;
			}
			case 2: {
				NotificationBuilder.create().show(context, attach, payload);
				return false;
			}
			default: {
				return false;
			}
		}
	}
}
