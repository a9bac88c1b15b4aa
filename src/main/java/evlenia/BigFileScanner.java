/*
 * Runs the big-file category of a scan. onCategoryItem either reports the group cached under key
 * 105 at once, or schedules a fresh BIG_FILE scan through AdScheduler2; both paths go through a
 * ScanCallback that points back at this scanner. scanInProgress is set when a scan is scheduled
 * and is cleared by ScanCallback.onCompleted, and isCategorySelected reports it. cancelled is
 * cleared at each start and set by onCategoryStart, which also cancels the scheduled scan;
 * ScanCallback hands this value on when it completes.
 */
package evlenia;

import android.os.SystemClock;

import java.util.ArrayList;

public final class BigFileScanner implements ScanListener2 {
    /**
     * Set just before a scan is scheduled and cleared by ScanCallback.onCompleted, which also runs
     * on the cached path.
     */
    public boolean scanInProgress;
    public boolean cancelled;

    @Override
    public void onCategoryItem(final @NonNull ScanCategory category, final @Nullable AdListener2 adListener) {
        // While the engine is unavailable nothing is scanned and the listener gets no callback at
        // all.
        if (AppComponent.impl.getEngine() == null) {
            return;
        }
        final ScanCallback callback = new ScanCallback(adListener, this);
        cancelled = false;
        final BucketGroup cachedGroup = ResultCache.instance.load(105);
        SystemClock.elapsedRealtime();
        // A missing cache entry means a real scan, whose results arrive later through the callback
        // rather than in this call.
        if (cachedGroup == null) {
            scanInProgress = true;
            AdScheduler2.instance.schedule(ScanCategory.BIG_FILE, callback);
        } else {
            final AdResult result = new AdResult();
            result.setDisplayType(1006);
            // Sums sizes only over nodes that buildNode returns. A file yielding null is skipped
            // and adds nothing, so nodes of 10 and 30 bytes with 10 selected give total 40 and
            // checked 10.
            for (final Download mediaFile : cachedGroup.listeners) {
                // Builds the item with its second argument left at the default value
                final TreeNode node = TreeNode.FACTORY.buildNode(mediaFile, null);
                if (node != null) {
                    result.setTotalSize(result.getTotalSize() + node.getTotalSize());
                    result.setCheckedSize(result.getCheckedSize() + node.getSelectedSize());
                    result.getResults().add(node);
                }
            }
            // The totals and node list are copied into a second result that also carries a title
            // and label; listeners receive this copy, not the one built above.
            final AdResult scanResult = new AdResult();
            scanResult.setTitle(Decoders.decoder.decode(new byte[] {}, new byte[] {}));
            scanResult.setLabel(Decoders.decoder.decode(new byte[] {}, new byte[] {}));
            scanResult.setDisplayType(1006);
            scanResult.setResults(result.getResults());
            scanResult.setTotalSize(result.getTotalSize());
            scanResult.setCheckedSize(result.getCheckedSize());
            final int length = scanResult.getType();
            final AdListener2 adListener2 = callback.adListener;
            if (adListener2 != null) {
                adListener2.onItemFound(category, length, scanResult);
            }
            // Completing through the callback filters the list and clears scanInProgress, just as
            // a scheduled scan's completion would.
            callback.onCompleted(category, ListUtils.arrayListOf(new AdResult[] {scanResult}), cancelled);
        }
    }

    @Override
    public boolean isCategorySelected(final @NonNull ScanCategory category) {
        // The category argument is ignored; the answer depends only on whether a scheduled scan is
        // still running.
        return scanInProgress;
    }

    @Override
    public void onGroup(final @Nullable AdListener2 adListener) {

    }

    @Override
    public void onCategoryEnd(final @NonNull ScanCategory category) {

    }

    @Override
    public void onCategoryStart(final @NonNull ScanCategory category) {
        // The flag is set before the pending BIG_FILE scan is stopped, so a completion that still
        // arrives passes cancelled as true.
        cancelled = true;
        AdScheduler2.instance.cancelSchedule(ScanCategory.BIG_FILE);
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> results, @NonNull CleanupCallback flush) {

    }

    @Override
    public void reset() {

    }
}
