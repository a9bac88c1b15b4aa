package evlenia;

import android.content.Context;
import android.text.TextUtils;

public class AdRequestLoader extends BaseLoader {
    @Override public boolean shouldLoad(LinkItem item) {
        if (TextUtils.equals("auto", getMode()) && !ConnectivityChecker.isConnected()) {
            return false;
        }
        boolean b128 = MarketUrls.hasFlag128(item);
        long last = LoadTimer.getLastLoadTime();
        long timeout = DeepLinkOpener.INSTANCE.linkHandler.getTimeout();
        long elapsed = System.currentTimeMillis() - last;
        if (!b128 && elapsed <= timeout) {
            return false;
        }
        boolean b16 = MarketUrls.hasFlag16(item);
        boolean canLoad = ContextHelper.canLoad(context, item);
        return (b128 | b16) && canLoad;
    }

    @Override public void loadItem(LinkItem item) {
        boolean isResumed = ActivityTracker.resumedCount.get() > 0;
        if (isResumed) {
            loadNow(context, item);
        } else {
            DelayedLoadCallback cb = new DelayedLoadCallback(this, item);
            ActivityTracker.pendingCallbacks.add(cb);
        }
    }

    public AdRequestLoader(Context ctx, String pkg) {
        super(ctx, pkg);
    }
}
