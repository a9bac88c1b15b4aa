/*
 * Scan listener that starts an index scan on a background coroutine when a category item arrives
 * and marks the scan cancelled when a category starts. The scanning flag is set at launch and
 * never cleared here, and it answers isCategorySelected for every category. Results reach the
 * selected listener through the IndexScanCallback that ScanCoroutine reports to.
 */
package evlenia;

import android.os.SystemClock;

import java.util.ArrayList;

public final class IndexScanController implements ScanListener2 {

    public boolean cancelled;
    public boolean scanning;

    @Override
    public void onCategoryItem(@NeverNull ScanCategory entry, @MaybeNull AdListener2 selected) {

        // The callback wraps the selected listener, which may be null, together with this
        // controller.
        IndexScanCallback refresh = new IndexScanCallback(selected, this);

        cancelled = false;

        scanning = true;

        SystemClock.elapsedRealtime();

        CoroutineLauncher.launch(
                AppScope.INSTANCE.getScope(),
                Dispatchers.background(),
                null,
                new ScanCoroutine(refresh, null),
                2,
                null
        );
    }

    @Override
    public void onCategoryStart(@NeverNull ScanCategory entry) {
        // Clearing ScanState's running flag makes a ScanCoroutine that has not yet checked it
        // under the lock skip its scan.
        cancelled = true;
        ScanState.setRunning(false);
    }

    @Override
    public void reset() {
    }

    @Override
    public void onGroup(@MaybeNull AdListener2 summary) {
    }

    @Override
    public boolean isCategorySelected(@NeverNull ScanCategory entry) {
        return scanning;
    }

    @Override
    public void onCategoryEnd(@NeverNull ScanCategory entry) {
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> sdCardIndexPathList, @NonNull CleanupCallback info) {
    }
}
