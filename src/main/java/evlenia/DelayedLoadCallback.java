/*
 * Waits for the next activity resume after AdRequestLoader.show found no resumed activity. It then
 * schedules the loader's dialog two seconds later on the main executor through DelayedLoadTask.
 */
package evlenia;

import android.app.Activity;

public class DelayedLoadCallback implements ActivityTracker.Callback {
    public final AdRequestLoader loader;

    public final UpgradeInfo item;

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (this) {
            // Unregistering first means later resumes don't schedule more dialogs for this item.
            ActivityTracker.unregister(this);
            Executors3.delay(2000L).continueWith(new DelayedLoadTask(this), Executors3.mainExecutor);
        }
    }

    public DelayedLoadCallback(AdRequestLoader loader, UpgradeInfo item) {
        this.loader = loader;
        this.item = item;
    }
}
