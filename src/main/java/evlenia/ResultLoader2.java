/*
 * Starts a scan of one category on the shared worker and turns its callbacks into AdListener2
 * events. The loading and cancelled flags are shared between the start, query and stop methods and
 * the anonymous callback that finishes the scan.
 */
package evlenia;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * The document scanner (AdScheduler.documentScanner): the twin of ResultsLoader on the media file
 * loader (MediaFileLoader, workers$delegate). Each file found is passed on as an event; the
 * loader's end (onError) completes the category with the group of what its bucket holds.
 */
public final class ResultLoader2 implements ScanListener2 {
    /**
     * True from onCategoryItem until the finishing callback runs; isCategorySelected reports this
     * flag.
     */
    public boolean loading;
    /**
     * Set by onCategoryStart and cleared on each new start; its value is passed to onCompleted.
     */
    public boolean cancelled;

    @Override
    public void onCategoryItem(@NonNull ScanCategory category, @Nullable final AdListener2 delegate) {
        // Clears any earlier cancel mark before the new scan begins.
        cancelled = false;
        loading = true;
        ((AdHandler) ServiceLocator.workers$delegate.getValue()).onFailed(category, new LoadCallback3() {
            @Override
            public void onLoad(@NonNull ScanCategory category, @NonNull AdSize format, int action, @NonNull String identifier, long size, @Nullable Bundle bundle) {
                if (delegate != null) {
                    delegate.onEvent(category, identifier, size, bundle);
                }
            }

            @Override
            public void onError(@NonNull ScanCategory category, @NonNull AdSize format, @Nullable BucketGroup buckets, @Nullable Bundle bundle) {
                AdResult group = new AdResult();
                // A null bucket still yields an empty group, and both delegate calls still happen.
                if (buckets != null) {
                    for (Download download : buckets.listeners) {
                        TreeNode item = TreeNode.FACTORY.buildNode(download, null);
                        if (item != null) {
                            group.setTotalSize(group.getTotalSize() + item.getTotalSize());
                            group.setCheckedSize(group.getCheckedSize() + item.getSelectedSize());
                            group.getResults().add(item);
                        }
                    }
                }
                if (delegate != null) {
                    delegate.onItemFound(category, group.getId(), group);
                }
                // Only a delegate that also implements LoadCallback gets the completion list,
                // which holds this single group.
                if (delegate instanceof LoadCallback) {
                    ((LoadCallback) delegate).onCompleted(category, ListUtils.arrayListOf(new AdResult[]{group}), cancelled);
                }
                loading = false;
            }
        });
    }

    @Override
    public void onCategoryStart(@NonNull ScanCategory category) {
        // Sets cancelled before calling the worker's onLoaded, so a finishing callback arriving
        // afterwards passes true to onCompleted, until onCategoryItem clears it again.
        cancelled = true;
        ((AdHandler) ServiceLocator.workers$delegate.getValue()).onLoaded(category);
    }

    @Override
    public boolean isCategorySelected(@NonNull ScanCategory category) {
        return loading;
    }

    /**
     * Does nothing at category end, because the finishing callback already cleared loading.
     */
    @Override
    public void onCategoryEnd(@NonNull ScanCategory category) {
    }

    @Override
    public void onGroup(@Nullable AdListener2 group) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> results, @NonNull CleanupCallback status) {
    }
}
