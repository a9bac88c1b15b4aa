/*
 * Runs a scan session and hands the merged results to the callback once per scan. onCategoryItem
 * starts a scan: it stores the callback, resets the flags, clears the loader, records the start
 * time and calls onFailed on the lazily built root handler with listener. That listener forwards
 * load events to the callback and passes errors to ScanResultLoader, which was built with
 * ResultsMerger and CompletionCallback. The delivered, loading and stopped flags are shared by all
 * of these parts.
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

public final class SearchSession implements ScanListener2 {
    /**
     * Load events are dropped while this is null; the final results are delivered only if it also
     * implements LoadCallback.
     */
    @Nullable
    public AdListener2 callback;
    @NotNull
    public ArrayList<AdResult> results = new ArrayList<>();
    public long startTimeMs;
    /**
     * Set by the first completion so that later completions are ignored until onCategoryItem
     * clears it.
     */
    public boolean delivered;
    public boolean loading;
    public boolean stopped;
    /**
     * Built on first getValue through RootHandlerSupplier; it is cast to AdHandler here, so the
     * value must be one or the cast throws.
     */
    @NotNull
    public final Lazy rootHandler = LazyKt.lazy(RootHandlerSupplier.INSTANCE);

    @NotNull
    public final Function2<Integer, AdResult, Unit> resultsMerger;

    @NotNull
    public final Function1<ScanCategory, Unit> completionCallback;

    @NotNull
    public final ScanResultLoader loader;

    @NotNull
    public final LoadCallback3 listener = new LoadCallback3() {
        @Override
        public void onLoad(@NotNull ScanCategory request, @NotNull AdSize size, int index, @NotNull String key, long value, @Nullable Bundle extras) {
            AdListener2 scanGroup = SearchSession.this.callback;
            if (scanGroup != null) {
                scanGroup.onEvent(request, key, value, extras);
            }
        }

        @Override
        public void onError(@NotNull ScanCategory request, @NotNull AdSize size, @Nullable BucketGroup bucketGroup, @Nullable Bundle extras) {
            SearchSession session = SearchSession.this;
            // Passes the current stopped flag, so errors that arrive after onCategoryStart are
            // queued with stopped set.
            session.loader.enqueue(request, bucketGroup, session.callback, session.stopped, extras);
        }
    };

    @Override
    public void onCategoryItem(@NotNull ScanCategory request, @Nullable AdListener2 group) {
        this.callback = group;
        this.loading = true;
        this.stopped = false;
        this.delivered = false;
        this.loader.clearAll();
        // delivered is cleared before the handler is called, so this scan's completion is
        // delivered even if the previous scan already delivered.
        this.startTimeMs = SystemClock.elapsedRealtime();
        ((AdHandler) this.rootHandler.getValue()).onFailed(request, this.listener);
    }

    @Override
    public void onGroup(@Nullable AdListener2 group) {
    }

    @Override
    public void onCategoryStart(@NotNull ScanCategory request) {
        this.stopped = true;
        ((AdHandler) this.rootHandler.getValue()).onLoaded(request);
    }

    @Override
    public boolean isCategorySelected(@NotNull ScanCategory request) {
        // Returns loading for any request: true from onCategoryItem until completion.
        return this.loading;
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> arrayList, @NonNull CleanupCallback failure) {
    }

    @Override
    public void onCategoryEnd(@NotNull ScanCategory request) {
    }

    @Override
    public void reset() {
    }

    /**
     * ResultsMerger and CompletionCallback must exist before ScanResultLoader is built, because
     * the loader receives both.
     */
    public SearchSession() {
        this.resultsMerger = new ResultsMerger();
        this.completionCallback = new CompletionCallback();
        this.loader = new ScanResultLoader(this.resultsMerger, this.completionCallback);
    }

    final class CompletionCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object p1) {
            invoke((ScanCategory) p1);
            return Unit.INSTANCE;
        }

        CompletionCallback() {
            super(1);
        }

        /**
         * Only the first call after a start delivers. The callback gets the shared results list
         * itself, so a later merge clears and refills the list it holds. If the callback isn't a
         * LoadCallback, nothing is delivered, but loading and stopped are still reset.
         */
        public final void invoke(ScanCategory it) {
            SearchSession session = SearchSession.this;
            if (!session.delivered) {
                session.delivered = true;
                long unused = SystemClock.elapsedRealtime();
                SearchSession owner = SearchSession.this;
                long startTime = owner.startTimeMs;
                Object obj = owner.callback;
                LoadCallback loadCallback = obj instanceof LoadCallback ? (LoadCallback) obj : null;
                if (loadCallback != null) {
                    loadCallback.onCompleted(it, owner.results, owner.stopped);
                }
                SearchSession current = SearchSession.this;
                current.loading = false;
                current.stopped = false;
            }
        }
    }

    final class ResultsMerger extends Lambda implements Function2 {
        @Override
        public Object invoke(Object p1, Object p2) {
            invoke(((Number) p1).intValue(), (AdResult) p2);
            return Unit.INSTANCE;
        }

        ResultsMerger() {
            super(2);
        }

        /**
         * Rebuilds results from scratch. Nodes with empty labels are skipped, and nodes whose
         * label and group id give the same ItemMerger key become one AdResult with summed sizes
         * and concatenated children. Example: two nodes sharing a key, with total sizes 10 and 5
         * and selected sizes 4 and 0, give one group with totalSize 15 and checkedSize 4. Groups
         * come out in the sorted order of their keys, not in input order.
         */
        public final void invoke(int crawlRate, AdResult advert) {
            SearchSession.this.results.clear();
            ArrayList<AdResult> target = SearchSession.this.results;
            TreeMap omap = new TreeMap();
            for (TreeNode result : advert.getResults()) {
                String name = result.getLabel();
                if (!TextUtils.isEmpty(name)) {
                    // results with the same key are merged into one group
                    String key = ItemMerger.INSTANCE.buildKey(name, result.getGroupId());
                    AdResult group = (AdResult) omap.get(key);
                    if (group == null) {
                        AdResult newGroup = new AdResult();
                        newGroup.setType(result.getGroupId());
                        newGroup.setName(name);
                        newGroup.setTitle(name);
                        newGroup.setResults(new ArrayList<>());
                        omap.put(key, newGroup);
                        group = newGroup;
                    }
                    group.setTotalSize(group.getTotalSize() + result.getTotalSize());
                    group.setCheckedSize(group.getCheckedSize() + result.getSelectedSize());
                    if (result.getChildren() != null) {
                        ArrayList<TreeNode> groupChildren = group.getResults();
                        // This check holds for every group, because each group is created with an
                        // empty list.
                        Intrinsics.checkNotNull(groupChildren);
                        ArrayList<TreeNode> children = result.getChildren();
                        Intrinsics.checkNotNull(children);
                        groupChildren.addAll(children);
                    }
                }
            }
            target.addAll(new ArrayList(omap.values()));
        }
    }
}
