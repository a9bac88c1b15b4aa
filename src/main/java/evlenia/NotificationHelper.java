/*
 * Decides whether an upgrade notification may be shown, then builds and posts it. doInBackground
 * checks runtime initialization, a config bit, a shown-count cap, a minimum interval and the app's
 * notification setting. showDialog then assembles the PendingIntents and passes a NotificationItem
 * to the main-thread handler. The handler posts the item and updates the time and count in
 * ThrottlePrefs that the next doInBackground call reads.
 */
package evlenia;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.core.app.NotificationManagerCompat;

public class NotificationHelper extends DialogLauncher {
    public Handler handler;

    /** The persistent notification's callers (dismiss, permission, request codes) reach it under this name. */
    public static NotifyManager getInstance() {
        return NotifyManager.getInstance();
    }

    public NotificationHelper(Context context, String str) {
        super(context, str);
        // The handler runs on the main looper, so showDialog may be called from any thread, and
        // the throttle state changes only after the post.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == 1) {
                    NotificationPoster.post(NotificationHelper.this.context, (NotificationItem) message.obj);
                    ThrottlePrefs.setLastShownTime("", "", System.currentTimeMillis());
                    ThrottlePrefs.setShownCount("", "", ThrottlePrefs.getShownCount("", "", 0) + 1);
                }
            }
        };
    }

    @Override
    public boolean doInBackground(UpgradeInfo notificationConfig) {
        if (!AppRuntime.isInitialized()) {
            return false;
        }
        boolean hasBit32 = MarketLinks.hasBit32(notificationConfig);
        boolean result = false;
        if (!hasBit32) {
            return false;
        }
        int shownCount = ThrottlePrefs.getShownCount("", "", 0);
        // A negative maximum count means no limit; otherwise the interval must have elapsed since the last one.
        boolean due = false;
        if (notificationConfig.maxCount < 0 || shownCount < notificationConfig.maxCount) {
            // If no time is stored, the -1 default makes elapsed about the current time, so the
            // first notification is due; a negative elapsed also counts as due. Example: with an
            // interval of 3600000 and a last showing 1000000 ms ago, the notification is not due.
            long elapsed = System.currentTimeMillis() - ThrottlePrefs.getLastShownTime("", "", -1L);
            due = elapsed < 0 || elapsed >= notificationConfig.intervalMillis;
        }
        // Even when the notification is due, it is refused while the user has notifications off
        // for the app.
        if (due && NotificationManagerCompat.from(AppEnvironment.getContext()).areNotificationsEnabled()) {
            result = true;
        }
        return result;
    }

    @Override
    public void showDialog(Context context, UpgradeInfo notificationConfig) {
        long firstTime = this.startTime;
        String firstTag = this.name;
        PendingIntent activity;
        // The modern path opens an activity with request code 4, with a different flag value from
        // API 31 on; the other path builds a broadcast tagged with this launcher's start time and
        // name.
        if (ContextHelper.isModernApi()) {
            activity = PendingIntent.getActivity(context, 4, ContextHelper.createActivityIntent(context, notificationConfig), Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728);
        } else {
            activity = BroadcastIntents.createPendingIntent(context, BroadcastIntents.withEacaSuffix(context.getPackageName()), 4, firstTime, firstTag);
        }
        long secondTime = this.startTime;
        String secondTag = this.name;
        PendingIntent activity2;
        if (ContextHelper.isModernApi()) {
            boolean isPackageInstalled = PackageInfoUtils.isPackageInstalled(context, "");
            Intent intent = new Intent("", Uri.parse(MarketLinks.buildMarketUrl(notificationConfig)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If the checked package is missing, the market intent is replaced by the same
            // activity intent as the first one.
            if (isPackageInstalled) {
                intent.setPackage("");
            } else {
                intent = ContextHelper.createActivityIntent(context, notificationConfig);
            }
            activity2 = PendingIntent.getActivity(context, 3, intent, Build.VERSION.SDK_INT >= 31 ? 201326592 : 134217728);
        } else {
            activity2 = BroadcastIntents.createPendingIntent(context, BroadcastIntents.withEofSuffix(context.getPackageName()), 3, secondTime, secondTag);
        }
        // The first intent is used only when the config is not prefixed and its url lacks the
        // primary prefix; otherwise the market intent is used.
        PendingIntent pendingIntent = MarketLinks.isNotPrefixed(notificationConfig) && !MarketLinks.hasPrimaryPrefix(notificationConfig.url) ? activity : activity2;
        if (MarketLinks.isNotPrefixed(notificationConfig)) {
            // The result of this repeated check is not used.
            MarketLinks.hasPrimaryPrefix(notificationConfig.url);
        }
        long thirdTime = this.startTime;
        String thirdTag = this.name;
        PendingIntent createPendingIntent = BroadcastIntents.createPendingIntent(context, BroadcastIntents.copyName(context.getPackageName()), 5, thirdTime, thirdTag);
        NotificationItem notificationData = new NotificationItem(notificationConfig, pendingIntent, createPendingIntent, null, null, this.startTime, this.name);
        Handler handler = this.handler;
        handler.sendMessage(handler.obtainMessage(1, notificationData));
    }
}
