/*
 * Posts a low-priority, silent reminder notification. It is posted only between 08:00 and 21:59,
 * on an unlocked device, when no reminder is already showing, and up to a daily cap read from
 * AppManager (default 3). notifyIfNeeded is the entry point: shouldNotify runs the checks, then
 * the channel is created if needed, the notification is posted, and the time and the count are
 * stored in Prefs. Tapping the notification opens AppManager's fallback activity.
 */
package evlenia;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.peltalio.browser.R;

import java.util.Calendar;

/** The daytime reminder (kept in NotificationHelper.2.java, another class under NotificationHelper's name). */
public class DaytimeReminder {

	public static final int NOTIFICATION_ID = 300; // unique identifier for notifications managed by this app.
	public static final int CONTENT_REQUEST_CODE = 301;
	public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
	public NotificationManager notificationManager;

	public int notificationCount = 0;

	/**
	 * Cached after the first lookup, so later calls reuse that manager whatever context they pass.
	 */
	public final NotificationManager getNotificationManager(Context context) {
		if (notificationManager == null) {
			notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return notificationManager;
	}

	// Returns false while a notification with NOTIFICATION_ID is still shown.
	public final boolean isNotificationActive(Context context) {
		// Any failure while listing active notifications is printed and treated as nothing being
		// shown.
		try {
			NotificationManager notificationManager = getNotificationManager(context);
			if (notificationManager == null) return false;
			StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
			for (StatusBarNotification notification : notifications) {
				if (notification.getId() == NOTIFICATION_ID) {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public final PendingIntent createContentIntent(Context context) {
		Intent intent = new Intent(context, AppManager.getInstance().fallbackClass);
		intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
		// Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		return PendingIntent.getActivity(context, CONTENT_REQUEST_CODE, intent, pendingIntentFlags());
	}

	public static int pendingIntentFlags() {
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		// FLAG_IMMUTABLE is required for PendingIntents from Android 12 on; FLAG_UPDATE_CURRENT
		// refreshes the extras of an existing intent with the same request code.
		flags |= PendingIntent.FLAG_IMMUTABLE;
		return flags;
	}

	public final boolean isDaytime() {
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR_OF_DAY);
		// Hour 8 counts and hour 22 does not: 21:59 is daytime, 22:00 is not.
		return hour >= 8 && hour < 22;
	}

	public final Notification buildNotification(Context context, String channelId) {
		PendingIntent contentIntent = createContentIntent(context);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
				.setSmallIcon(R.drawable.notification_icon)
				.setSilent(true)
				.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE)
				.setNumber(1)
				.setPriority(NotificationCompat.PRIORITY_LOW)
				.setContentText(context.getString(R.string.notification_text))
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.setContentTitle(context.getString(R.string.notification_title))
				.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			builder.setGroupSummary(false);
			builder.setGroup(channelId);
		}
		return builder.build();
	}

	public final String createChannelIfNeeded(Context context) {
		final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
		// Channels exist only from API 26, so older versions skip creating one and only return the
		// name.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			return CHANNEL_NAME;
		}
		NotificationManager notificationManager = getNotificationManager(context);
		// The channel is created once and an existing one is left as is, so changing these
		// settings does not reach devices that already have the channel.
		if (notificationManager.getNotificationChannel(CHANNEL_NAME) == null) {
			NotificationChannel channel = new NotificationChannel(CHANNEL_NAME, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
			channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			channel.enableVibration(false);
			channel.setShowBadge(true);
			channel.enableLights(false);
			channel.setBypassDnd(false);
			channel.setImportance(NotificationManager.IMPORTANCE_LOW);
			notificationManager.createNotificationChannel(channel);
		}
		return CHANNEL_NAME;
	}

	public final boolean shouldNotify(Context context) {
		if (!isDaytime()) {
			return false;
		}

		if (!DeviceUtils2.isUnlocked(context)) {
			return false;
		}

		long lastNotifyTime = (Long)Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
		// The count resets when the last reminder was on an earlier day; e.g. a count of 3 stored
		// yesterday starts again from 0 today, and the stored count is cleared.
		if (DateUtils.isSameDay(System.currentTimeMillis(), lastNotifyTime)) {
			notificationCount = (Integer) Prefs.getValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
		} else {
			notificationCount = 0;
			Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
		}

		int MAX_COUNT = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
		if (notificationCount >= MAX_COUNT) {
			return false;
		}

		// Checked last, after the cheaper checks; true here means no reminder with NOTIFICATION_ID
		// is on screen.
		return isNotificationActive(context);
	}

	public void notifyIfNeeded(Context context) {
		try {
			boolean notify = shouldNotify(context) && NotifyManager.getInstance().canShowNotification();
			if (!notify) return;

			String channelId = createChannelIfNeeded(context);
			NotificationManager notificationManager = getNotificationManager(context);
			notificationManager.notify(NOTIFICATION_ID, buildNotification(context, channelId));

			Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
			// Stores the count read in shouldNotify plus one, e.g. 3 after the third reminder of a
			// day, which with the default cap refuses any further one that day.
			Prefs.putValue(context, StringDecoder.decode(new byte[]{}, new byte[]{}), notificationCount + 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void cancelNotification(Context context) {
		NotificationManager notificationManager = getNotificationManager(context);
		notificationManager.cancel(NOTIFICATION_ID);
	}
}
