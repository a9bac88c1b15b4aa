/*
 * Runs one scan per category through a lazily obtained AdHandler and collects the results into
 * merged groups for the current AdListener2. onCategoryItem resets the run flags and starts the
 * handler with callback. Load errors go to scanLoader, which is wired to resultsHandler to rebuild
 * groups and to categoryCallback to report completion. Load progress is forwarded to the listener
 * as events. All run state lives in the plain fields below and is shared between these callbacks.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultsTracker implements ScanListener2
{
    @NotNull
    public final Function2<Integer, AdResult, Unit> resultsHandler;
    @NotNull
    public final Function1<ScanCategory, Unit> categoryCallback;
    @NotNull
    public final ScanResultLoader scanLoader;
    /**
     * Merged groups from the last resultsHandler call. They are rebuilt in place and handed to
     * LoadCallback.onCompleted.
     */
    @NotNull
    public ArrayList<AdResult> groups;
    @NotNull
    public final Lazy adHandler;
    /**
     * True from onCategoryItem until results are delivered. isCategorySelected reports this value.
     */
    public boolean running;
    @Nullable
    public AdListener2 listener;
    public long startTimeMillis;
    /**
     * Set by onCategoryStart and passed to onCompleted. It is cleared after delivery and at the
     * next onCategoryItem.
     */
    public boolean cancelled;
    /**
     * Guards delivery so that onCompleted fires at most once between two onCategoryItem calls.
     */
    public boolean resultsDelivered;
    @NotNull
    public final LoadCallback3 callback;

    public ResultsTracker() {
        super();
        this.groups = new ArrayList<>();
        // The AdHandler is looked up from ServiceLocator only on the first getValue.
        this.adHandler = LazyKt.lazy(AdHandlerSupplier.INSTANCE);
        // merges results with the same key into one group each
        final class ResultsGrouper extends Lambda implements Function2 {
            @Override
            public Object invoke(final Object index, final Object result) {
                final AdResult adResult = (AdResult) result;
                // groups is cleared before it is filled, so each call replaces the previous
                // grouping instead of adding to it.
                ResultsTracker.this.groups.clear();
                final ArrayList<AdResult> groups = ResultsTracker.this.groups;
                final TreeMap<String, AdResult> treeMap = new TreeMap<String, AdResult>();
                // Items with an empty thumbnail URL are skipped. The rest are bucketed by
                // ItemMerger.buildKey of that URL and the item's group id.
                for (final TreeNode resultItem : adResult.getResults()) {
                    final String title = resultItem.getThumbnailUrl();
                    if (!TextUtils.isEmpty(title)) {
                        final ItemMerger instance = ItemMerger.INSTANCE;
                        final String buildKey = instance.buildKey(title, resultItem.getGroupId());
                        AdResult resultGroup;
                        // The first item for a key creates the group, using its URL as title and
                        // key and its group id as type.
                        if ((resultGroup = treeMap.get(buildKey)) == null) {
                            resultGroup = new AdResult();
                            resultGroup.setType(resultItem.getGroupId());
                            resultGroup.setTitle(title);
                            resultGroup.setKey(title);
                            resultGroup.setResults(new ArrayList<>());
                            treeMap.put(buildKey, resultGroup);
                        }
                        // Sizes add up across items. Two items with the same key and total sizes
                        // 300 and 200 give a group total of 500, and selected sizes add up the
                        // same way.
                        resultGroup.setTotalSize(resultGroup.getTotalSize() + resultItem.getTotalSize());
                        resultGroup.setCheckedSize(resultGroup.getCheckedSize() + resultItem.getSelectedSize());
                        // An item without children still counts toward the sizes but adds no
                        // results.
                        if (resultItem.getChildren() == null) {
                            continue;
                        }
                        resultGroup.getResults().addAll(resultItem.getChildren());
                    }
                }
                // TreeMap values come out sorted by merge key, which fixes the order of the
                // groups.
                groups.addAll(new ArrayList<>(treeMap.values()));
                return Unit.INSTANCE;
            }

            public ResultsGrouper() {
                super(2);
            }
        }
        this.resultsHandler = new ResultsGrouper();
        // delivers the grouped results once per run
        final class ResultsDeliverer extends Lambda implements Function1 {
            @Override
            public Object invoke(final Object o) {
                final ScanCategory category = (ScanCategory) o;
                final ResultsTracker tracker = ResultsTracker.this;
                // Later calls in the same run are ignored until onCategoryItem resets
                // resultsDelivered.
                if (!tracker.resultsDelivered) {
                    tracker.resultsDelivered = true;
                    SystemClock.elapsedRealtime();
                    final AdListener2 listener = tracker.listener;
                    // Only listeners that also implement LoadCallback receive the completed
                    // groups. For other listeners the run just ends.
                    final LoadCallback loadCallback = listener instanceof LoadCallback ? (LoadCallback) listener : null;
                    if (loadCallback != null) {
                        loadCallback.onCompleted(category, tracker.groups, tracker.cancelled);
                    }
                    tracker.cancelled = false;
                    tracker.running = false;
                }
                return Unit.INSTANCE;
            }

            public ResultsDeliverer() {
                super(1);
            }
        }
        this.categoryCallback = new ResultsDeliverer();
        this.scanLoader = new ScanResultLoader(this.resultsHandler, this.categoryCallback);
        this.callback = new LoadCallback3() {
            @Override
            public void onError(@NotNull final ScanCategory category, @NotNull final AdSize adSize, @Nullable final BucketGroup bucketGroup, @Nullable final Bundle bundle) {
                // Load errors hand the BucketGroup to scanLoader together with the current
                // listener and cancelled flag.
                ResultsTracker.this.scanLoader.enqueue(category, bucketGroup, ResultsTracker.this.listener, ResultsTracker.this.cancelled, bundle);
            }

            @Override
            public void onLoad(@NotNull final ScanCategory category, @NotNull final AdSize adSize, final int n, @NotNull final String s, final long n2, @Nullable final Bundle bundle) {
                // Progress is forwarded to the listener as an event. With no listener, it is
                // dropped.
                final AdListener2 listener = ResultsTracker.this.listener;
                if (listener != null) {
                    listener.onEvent(category, s, n2, bundle);
                }
            }
        };
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isCategorySelected(@NotNull final ScanCategory category) {
        // Any category reports true while a run is in progress.
        return this.running;
    }

    @Override
    public void onCategoryItem(@NotNull final ScanCategory category, @Nullable final AdListener2 listener) {
        // Each call starts a fresh run: the flags are reset and scanLoader.clearAll runs before
        // the handler is started.
        this.listener = listener;
        this.running = true;
        this.cancelled = false;
        this.resultsDelivered = false;
        this.scanLoader.clearAll();
        this.startTimeMillis = SystemClock.elapsedRealtime();
        ((AdHandler) this.adHandler.getValue()).onFailed(category, this.callback);
    }

    @Override
    public void onGroup(@Nullable final AdListener2 adListener2) {
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> list, @NonNull CleanupCallback loadFailure) {
    }

    @Override
    public void onCategoryStart(@NotNull final ScanCategory category) {
        // cancelled is set before the handler is told, so a delivery after this reports the run as
        // cancelled.
        this.cancelled = true;
        ((AdHandler) this.adHandler.getValue()).onLoaded(category);
    }

    @Override
    public void onCategoryEnd(@NotNull final ScanCategory category) {
    }
}
