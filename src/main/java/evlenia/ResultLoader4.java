/*
 * Drives one load per category. onCategoryItem resets the flags, records the start time and hands
 * a LoadCallback to the handler held by ServiceLocator. That callback later turns the outcome into
 * a single AdResult for the caller's listener. The flags are shared with the callback: loading
 * stays true from the request until the callback's onError finishes, and isCategorySelected
 * reports it for every category. cancelled is set by onCategoryStart, cleared by each new item
 * request, and passed on to onCompleted.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;

public final class ResultLoader4 implements ScanListener2 {

    public boolean cancelled;

    public boolean loading;

    /**
     * This is taken from elapsedRealtime, a monotonic clock, so changes to the wall clock do not
     * affect the elapsed time measured from it.
     */
    public long startTime;

    @Override
    public void onCategoryEnd(@NonNull ScanCategory category) {
    }

    @Override
    public void onCategoryItem(@NonNull ScanCategory name, @Nullable AdListener2 listener) {
        // The callback keeps this loader so it can read startTime and cancelled and clear loading
        // when it finishes.
        LoadCallback callback = new LoadCallback(listener, this);
        cancelled = false;
        loading = true;
        startTime = SystemClock.elapsedRealtime();
        ((AdHandler) ServiceLocator.sessionTasks$delegate.getValue()).onFailed(name, callback);
    }

    @Override
    public void onCategoryStart(@NonNull ScanCategory category) {
        cancelled = true;
        ServiceLocator.getUsers().onLoaded(category);
    }

    @Override
    public void onGroup(@Nullable AdListener2 g) {
    }

    @Override
    public boolean isCategorySelected(@NonNull ScanCategory category) {
        return loading;
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> list, @NonNull CleanupCallback status) {
    }

    @Override
    public void reset() {}

    public static final class LoadCallback extends LoadCallback3 {

        public final AdListener2 listener;

        public final ResultLoader4 owner;

        @Override
        public void onError(@NonNull ScanCategory category, @NonNull AdSize mapper, @Nullable BucketGroup failure, @Nullable Bundle bundle) {
            // The failure is cached under its key only when it exists and BundleFactory.defaults
            // considers the bundle non-empty.
            if (null != failure && !BundleFactory.defaults.isEmpty(bundle)) {
                ResultCache.instance.store(failure.key, failure);
            }
            // When failure is null, downloads stays null and the loop below adds nothing to the
            // summary.
            Iterable<? extends Download> downloads = null == failure ? null : failure.listeners;
            SessionStore.instance.setCurrent(null);
            AdResult summary = new AdResult();
            summary.setDisplayType(1015);
            if (null != downloads) {
                for (Download download : downloads) {
                    // Downloads for which buildNode returns null are skipped and add nothing to
                    // either total.
                    TreeNode node = TreeNode.FACTORY.buildNode(download, null);
                    if (null != node) {
                        // The totals add up across nodes. For example, nodes sized 100 and 50 with
                        // 30 and 50 selected give a total of 150 and a checked size of 80.
                        summary.setTotalSize(summary.getTotalSize() + node.getTotalSize());
                        summary.setCheckedSize(summary.getCheckedSize() + node.getSelectedSize());
                        summary.getResults().add(node);
                    }
                }
            }
            // The reported result takes its display type, results and both totals from the
            // summary, and adds a decoded title and subtitle.
            AdResult builder = new AdResult();
            StringDecoder3 decoder = ByteStringDecoder.decoder;
            builder.setTitle(decoder.decode(new byte[]{}, new byte[]{}));
            builder.setSubtitle(decoder.decode(new byte[]{}, new byte[]{}));
            builder.setDisplayType(summary.getDisplayType());
            builder.setResults(summary.getResults());
            builder.setTotalSize(summary.getTotalSize());
            builder.setCheckedSize(summary.getCheckedSize());
            long elapsed = SystemClock.elapsedRealtime() - owner.startTime;
            if (null != listener) {
                listener.onItemFound(category, builder.getId(), builder);
            }
            // Only a listener that is also an evlenia.LoadCallback receives onCompleted. It gets a
            // one-element list and the owner's current cancelled flag.
            evlenia.LoadCallback resultsListener = listener instanceof evlenia.LoadCallback ? (evlenia.LoadCallback)listener : null;
            if (null != resultsListener) {
                AdResult[] array = new AdResult[]{builder};
                resultsListener.onCompleted(category, ListUtils.arrayListOf(array), owner.cancelled);
            }
            // This is cleared last, so isCategorySelected still returns true while the listeners
            // above run.
            owner.loading = false;
        }

        @Override
        public void onLoad(@NonNull ScanCategory category, @NonNull AdSize size, int result, @NonNull String text, long duration, @Nullable Bundle bundle) {
            // Of the arguments, only category, text, duration and bundle are forwarded, and only
            // when a listener was given.
            if (null != listener) {
                listener.onEvent(category, text, duration, bundle);
            }
        }

        public LoadCallback(AdListener2 listener, ResultLoader4 owner) {
            super();
            this.listener = listener;
            this.owner = owner;
        }
    }
}
