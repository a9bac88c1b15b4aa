/*
 * Decides whether an UpgradeInfo may be shown and then shows its dialog. doInBackground checks
 * connectivity, a time throttle and two item bits. show displays the dialog at once when an
 * activity is resumed, or queues a DelayedLoadCallback on ActivityTracker to do it later.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

public class AdRequestLoader extends DialogLauncher {
    @Override public boolean doInBackground(UpgradeInfo item) {
        // With name "auto", a missing connection rejects the item before the throttle or bit
        // checks run.
        if (TextUtils.equals("auto", name) && !ConnectivityChecker.getInstance().isConnected()) {
            return false;
        }
        boolean b128 = MarketLinks.hasBit128(item);
        long last = ThrottlePrefs.getLastShownTime("", "", -1L);
        long timeout = DeepLinkOpener.INSTANCE.linkHandler.getTimeout();
        long elapsed = System.currentTimeMillis() - last;
        // Bit 128 skips the throttle; without it, a call within timeout ms of the last shown time
        // is refused. A stored value of -1 makes elapsed about the current epoch time, so that
        // call passes.
        if (!b128 && elapsed <= timeout) {
            return false;
        }
        boolean b16 = MarketLinks.hasBit16(item);
        boolean canLoad = ContextHelper.canLoad(context, item);
        // Either bit allows display, but canLoad must also hold.
        return (b128 | b16) && canLoad;
    }

    @Override public void show(UpgradeInfo item) {
        // A positive resumedCount shows the dialog now; otherwise the callback waits for the next
        // resume.
        boolean isResumed = ActivityTracker.resumedCount.get() > 0;
        if (isResumed) {
            showDialog(context, item);
        } else {
            DelayedLoadCallback cb = new DelayedLoadCallback(this, item);
            ActivityTracker.pendingCallbacks.add(cb);
        }
    }

    public AdRequestLoader(Context ctx, String pkg) {
        super(ctx, pkg);
    }
}
