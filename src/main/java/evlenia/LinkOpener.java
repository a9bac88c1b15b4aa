/*
 * Opens an UpgradeInfo's link in another app with ACTION_VIEW intents. It first tries the url
 * itself when it is a market details link. If that is not tried or fails, it tries a path
 * extracted from the target when the url has the secondary prefix. isExpired and isValid are
 * stand-alone checks on a background job's age and a target's title. A shared instance is created
 * statically.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Handles opening link targets in external applications.
 */
public class LinkOpener {
    public MenuItemSpec deepLinkListener;
    public BackgroundJob pendingTask;
    public NotificationHelper pendingRequest;
    public UpgradeInfo cachedResult;
    public final Object lock;

    public static LinkOpener instance = new LinkOpener();

    public LinkOpener() {
        this.cachedResult = null;
        this.pendingRequest = null;
        this.pendingTask = null;
        this.lock = new Object();
    }

    public final boolean isExpired(@Nullable BackgroundJob request, boolean checkTimeout) {
        // Disabled checking and a null request both count as expired; a running request never
        // does.
        if (!checkTimeout) return true;
        if (request == null) return true;
        if (request.running) return false;
        // abs makes the age compare by distance, so a start 6000 ms ago or 6000 ms ahead is
        // expired, while 4000 ms is not.
        return Math.abs(System.currentTimeMillis() - request.startTime) > 5000;
    }

    public boolean openUrl(Context context, UpgradeInfo target) {
        // A target that fails this check is never opened, and the method returns false.
        if (!MarketLinks.isNotPrefixed(target)) {
            return false;
        }
        boolean opened = false;
        String url = target.url;
        if (MarketLinks.isMarketDetails(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // NEW_TASK lets the activity start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                opened = true;
            } catch (Exception ignored) {}
        }
        // The second attempt runs only if the first one was not made or threw while starting the
        // activity.
        if (!opened && MarketLinks.hasSecondaryPrefix(target.url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(MarketLinks.extractPath(target)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                opened = true;
            } catch (Exception ignored) {}
        }
        return opened;
    }

    public boolean isValid(UpgradeInfo target) {
        if (target == null) {
            return false;
        }
        // A non-null target with a blank title is still invalid.
        if (TextChecks.isBlank(target.title)) {
            return false;
        }
        return true;
    }
}
