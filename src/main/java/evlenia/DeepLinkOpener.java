/*
 * Opens an upgrade link in stages, stopping at the first that succeeds. It first requires
 * MarketLinks.isNotPrefixed, then gives an optional LinkHandler a chance. Next it tries a VIEW
 * intent for market-details URLs. Last, it tries a VIEW intent built from extractPath when the URL
 * has the secondary prefix. isExpired judges whether a BackgroundJob entry is stale, and
 * isWithinValidity compares the process state with the target's type.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

public class DeepLinkOpener {
    public LinkHandler linkHandler;
    public NotificationHelper pendingRequest = null;
    public BackgroundJob fallback = null;
    public static DeepLinkOpener INSTANCE = new DeepLinkOpener();
    public final Object lock = new Object();

    public static class ContextHolder extends WeakRefHolder<Context> {
        public ContextHolder(Context context) {
            super(context);
        }
    }

    /**
     * With checkEntry false every entry counts as expired. Otherwise an entry is expired if it is
     * null, or if it is not running and its start was more than 5000 ms away from now in either
     * direction.
     */
    public final boolean isExpired(@Nullable BackgroundJob cacheEntry, boolean checkEntry) {
        if (!checkEntry) {
            return true;
        }
        return cacheEntry == null || (!cacheEntry.running && Math.abs(System.currentTimeMillis() - cacheEntry.startTime) > 5000);
    }

    public boolean openUrl(Context context, UpgradeInfo linkTarget) {
        boolean opened;
        if (!MarketLinks.isNotPrefixed(linkTarget)) {
            return false;
        }
        // A handler that returns true skips all intent launching.
        if (this.linkHandler != null && this.linkHandler.handle(context, linkTarget)) {
            return true;
        }
        String str = linkTarget.url;
        boolean result = false;
        if (MarketLinks.isMarketDetails(str)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(str));
            // NEW_TASK lets the launch work from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                opened = true;
            } catch (Exception e) {
                // A failed launch falls through to the secondary-prefix attempt below.
                opened = false;
            }
        } else {
            opened = false;
        }
        if (!opened) {
            opened = MarketLinks.hasSecondaryPrefix(linkTarget.url);
            if (opened) {
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(MarketLinks.extractPath(linkTarget)));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent2);
                } catch (Exception e2) {
                    // result is still false at this point, so a failed second launch reports
                    // false.
                    opened = result;
                }
            }
            result = opened;
        } else {
            result = opened;
        }
        return result;
    }

    public boolean isWithinValidity(UpgradeInfo linkTarget) {
        // A null target is never valid. Otherwise it is valid only while the process state is
        // numerically below the target's type.
        return linkTarget != null && AppRuntime.getProcessState() < linkTarget.type;
    }
}
