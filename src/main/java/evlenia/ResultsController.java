/*
 * Coordinates one category scan. onCategoryItem resets the flags, clears the loader, records the
 * start time and hands the category and eventListener to the lazily resolved AdHandler. The loader
 * reports results through ResultsAggregator, which regroups tree nodes by key into results. It
 * reports completion through CategoryHandler, which fires once per run, passes results to the
 * listener when it is a LoadCallback and clears loading. Load events go to the listener, errors go
 * back to loader.enqueue, and isCategorySelected simply reports loading.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResultsController implements ScanListener2 {

    // Configuration and state
    public boolean started;
    /**
     * True from onCategoryItem until CategoryHandler finishes the run; isCategorySelected returns
     * it.
     */
    public boolean loading;
    public long startTime;
    /**
     * Set by onCategoryStart and cleared by both onCategoryItem and CategoryHandler; its value at
     * completion is passed to onCompleted.
     */
    public boolean stopped;
    @Nullable public AdListener2 listener;
    /**
     * The same list object is cleared and refilled in place on every aggregation, so holders of
     * this reference see the latest contents.
     */
    @NotNull public ArrayList<AdResult> results = new ArrayList<>();

    // Handlers and loaders
    @NotNull public final Function2<Integer, AdResult, Unit> resultsHandler = new ResultsAggregator();
    @NotNull public final Function1<ScanCategory, Unit> categoryCallback = new CategoryHandler();
    @NotNull public final ScanResultLoader loader = new ScanResultLoader(resultsHandler, categoryCallback);
    /**
     * The AdHandler is resolved on the first getValue, from onCategoryItem or onCategoryStart, and
     * reused afterwards.
     */
    @NotNull public final Lazy handlerLazy = LazyKt.lazy(ResultsController$AdHandlerLookup.INSTANCE);

    // Event listener
    @NotNull
    public final LoadCallback3 eventListener = new LoadCallback3() {
        @Override
        public void onLoad(@NotNull ScanCategory entry, @NotNull AdSize start, int attempts, @NotNull String event, long eventId, @Nullable Bundle storeId) {
            // Reading the field once means the null check and the call use the same listener, even
            // if onCategoryItem replaces it in between.
            AdListener2 l = listener;
            if (l != null) {
                l.onEvent(entry, event, eventId, storeId);
            }
        }

        @Override
        public void onError(@NotNull ScanCategory item, @NotNull AdSize start, @Nullable BucketGroup entry, @Nullable Bundle stats) {
            // Hands the failed category back to the loader along with the listener and stopped
            // flag as they are at that moment.
            loader.enqueue(item, entry, listener, stopped, stats);
        }
    };

    @Override
    public void reset() {
    }

    @Override
    public void onCategoryItem(@NotNull ScanCategory it, @Nullable AdListener2 l) {
        listener = l;
        loading = true;
        stopped = false;
        started = false;
        // Entries from an earlier run are dropped before the handler starts, so only this run's
        // callbacks can reach the aggregator.
        loader.clearAll();
        startTime = SystemClock.elapsedRealtime();
        // Load events and errors from the handler come back through eventListener.
        Object entry = handlerLazy.getValue();
        ((AdHandler)entry).onFailed(it, this.eventListener);
    }

    @Override
    public void onGroup(@Nullable AdListener2 l) {
    }

    @Override
    public void onCategoryStart(@NotNull ScanCategory item) {
        // Setting stopped before calling onLoaded means a completion that follows reports stopped
        // as true.
        stopped = true;
        Object entry = handlerLazy.getValue();
        ((AdHandler)entry).onLoaded(item);
    }

    @Override
    public void onCategoryEnd(@NotNull ScanCategory it) {
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> data, @NonNull CleanupCallback message) {
    }

    @Override
    public boolean isCategorySelected(@NotNull ScanCategory it) {
        return loading;
    }

    private final class CategoryHandler extends Lambda implements Function1 {

        @Override
        public Object invoke(Object arg0) {
            ScanCategory item = (ScanCategory) arg0;
            // The started guard lets completion run at most once per run; only onCategoryItem
            // clears it again.
            if (!started) {
                started = true;
                long now = SystemClock.elapsedRealtime();
                long time = startTime;
                AdListener2 current = listener;
                LoadCallback callback;
                // Listeners that do not implement LoadCallback get no completion call, but loading
                // and stopped are still reset below.
                if (current instanceof LoadCallback) {
                    callback = (LoadCallback) current;
                } else {
                    callback = null;
                }

                if (callback != null) {
                    callback.onCompleted(item, results, stopped);
                }

                loading = false;
                stopped = false;
            }

            return Unit.INSTANCE;
        }

        CategoryHandler() {
            super(1);
        }
    }

    private final class ResultsAggregator extends Lambda implements Function2 {
        @Override
        public Object invoke(Object arg0, Object arg1) {
            ((Number) arg0).intValue();
            AdResult result = (AdResult) arg1;
            // Results are rebuilt from scratch each time. For example, nodes labelled A in group 1
            // with sizes 10 and 5 and a node labelled B in group 2 with size 7 give two entries, A
            // totalling 15 and B totalling 7.
            results.clear();
            // results reference is captured in temporaryResults
            ArrayList<AdResult> temporaryResults = results;
            TreeMap categoryMap = new TreeMap();
            Iterator iterator = ((Iterable) result.getResults()).iterator();

            while (iterator.hasNext()) {
                TreeNode childItem = (TreeNode) iterator.next();
                String name = childItem.getLabel();
                // Nodes with a null or empty label are skipped and add nothing to any total.
                if (!TextUtils.isEmpty(name)) {
                    ItemMerger merger = ItemMerger.INSTANCE;
                    Intrinsics.checkNotNull(name);
                    String key = merger.buildKey(name, childItem.getGroupId());
                    AdResult categoryItem = (AdResult) categoryMap.get(key);
                    if (categoryItem == null) {
                        categoryItem = new AdResult();
                        categoryItem.setType(childItem.getGroupId());
                        categoryItem.setName(name);
                        categoryItem.setCategory(name);
                        categoryItem.setResults(new ArrayList());
                        categoryMap.put(key, categoryItem);
                    }

                    categoryItem.setTotalSize(categoryItem.getTotalSize() + childItem.getTotalSize());
                    categoryItem.setCheckedSize(categoryItem.getCheckedSize() + childItem.getSelectedSize());
                    // A node without children still adds its sizes to the entry.
                    if (childItem.getChildren() != null) {
                        ArrayList children = categoryItem.getResults();
                        Intrinsics.checkNotNull(children);
                        ArrayList<TreeNode> childList = childItem.getChildren();
                        Intrinsics.checkNotNull(childList);
                        children.addAll(childList);
                    }
                }
            }

            // TreeMap returns entries in ascending key order, so results are sorted by key rather
            // than kept in input order.
            temporaryResults.addAll(new ArrayList(categoryMap.values()));
            return Unit.INSTANCE;
        }

        ResultsAggregator() {
            super(2);
        }
    }
}
