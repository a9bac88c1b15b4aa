/*
 * Drives a load through the lazily created root handler and merges its results. onCategoryItem
 * resets the state and starts a load with the listener. The listener forwards load events to the
 * stored callback and passes responses to the loader, which is built with the merger and finisher
 * functions. The merger groups result nodes by key into the results list. The finisher reports
 * those results and the cancelled flag to the callback once per load, then clears the loading
 * state.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MergingScanListener implements ScanListener2 {
    @NotNull
    public ArrayList<AdResult> results = new ArrayList<>();
    @NotNull
    public final Lazy root = LazyKt.lazy(MergingScanListener$AdHandlerFactory.INSTANCE);
    @NotNull
    public final Function2<Integer, AdResult, Unit> resultsMerger;
    @NotNull
    public final Function1<ScanCategory, Unit> loadFinisher;
    @NotNull
    public final ScanResultLoader loader;
    @NotNull
    public final LoadCallback3 listener;
    @Nullable
    public AdListener2 callback;
    /**
     * Set by onCategoryStart and cleared when a new load starts or a load finishes. It is passed
     * both to the loader and to the completion callback.
     */
    public boolean cancelled;
    /**
     * Guards the finisher so a completion is reported once per load, until onCategoryItem clears
     * it.
     */
    public boolean loaded;
    public boolean loading;
    public long loadStartTime;

    public MergingScanListener() {
        // Groups the results by key, adding up their sizes and counts and collecting their children
        final class ResultsMerger extends Lambda implements Function2 {
            public ResultsMerger() {
                super(2);
            }

            @Override
            public Object invoke(Object index, Object response) {
                AdResult result = (AdResult) response;
                // Each merge replaces the previous results instead of adding to them; the index
                // argument is not used.
                results.clear();
                ArrayList<AdResult> results2 = results;
                // The TreeMap keeps the merged results sorted by key, and nodes with an empty or
                // null label are skipped.
                TreeMap<String, AdResult> treeMap = new TreeMap<>();
                Iterator<TreeNode> it = result.getResults().iterator();
                while (it.hasNext()) {
                    TreeNode next = it.next();
                    String name = next.getLabel();
                    if (!TextUtils.isEmpty(name)) {
                        ItemMerger itemMerger = ItemMerger.INSTANCE;
                        Intrinsics.checkNotNull(name);
                        String buildKey = itemMerger.buildKey(name, next.getGroupId());
                        AdResult mergedNode = treeMap.get(buildKey);
                        if (mergedNode == null) {
                            mergedNode = new AdResult();
                            mergedNode.setType(next.getGroupId());
                            mergedNode.setName(name);
                            mergedNode.setLabel(name);
                            mergedNode.setResults(new ArrayList<>());
                            treeMap.put(buildKey, mergedNode);
                        }
                        // Nodes with the same key are summed. For example, two nodes labelled "a"
                        // in group 1, with sizes 10 and 5 and counts 2 and 3, give one result of
                        // size 15 and count 5, and both nodes' children go into its list.
                        mergedNode.setTotalSize(mergedNode.getTotalSize() + next.getTotalSize());
                        mergedNode.setCount(mergedNode.getCount() + next.getCount());
                        if (!(next.getChildren() == null)) {
                            ArrayList<TreeNode> children = mergedNode.getResults();
                            Intrinsics.checkNotNull(children);
                            ArrayList<TreeNode> nextChildren = next.getChildren();
                            Intrinsics.checkNotNull(nextChildren);
                            children.addAll(nextChildren);
                        }
                    }
                }
                results2.addAll(new ArrayList(treeMap.values()));
                return Unit.INSTANCE;
            }
        }
        resultsMerger = new ResultsMerger();
        final class LoadFinisher extends Lambda implements Function1 {
            public LoadFinisher() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                ScanCategory category = (ScanCategory) value;
                // A later call for the same load does nothing, because loaded stays true until
                // onCategoryItem resets it.
                if (!MergingScanListener.this.loaded) {
                    MergingScanListener.this.loaded = true;
                    SystemClock.elapsedRealtime();
                    long startTime = MergingScanListener.this.loadStartTime;
                    AdListener2 adHandler2 = MergingScanListener.this.callback;
                    // Only a callback that also implements LoadCallback receives the completion;
                    // any other callback gets none.
                    LoadCallback lv = adHandler2 instanceof LoadCallback ? (LoadCallback) adHandler2 : null;
                    if (lv != null) {
                        lv.onCompleted(category, results, cancelled);
                    }
                    MergingScanListener.this.loading = false;
                    MergingScanListener.this.cancelled = false;
                }
                return Unit.INSTANCE;
            }
        }
        loadFinisher = new LoadFinisher();
        loader = new ScanResultLoader(resultsMerger, loadFinisher);
        listener = new LoadCallback3() {
            @Override
            public void onLoad(@NotNull ScanCategory category, @NotNull AdSize format, int index,
                    @NotNull String name, long result, @Nullable Bundle extras) {
                AdListener2 adHandler2 = callback;
                if (adHandler2 != null) {
                    adHandler2.onEvent(category, name, result, extras);
                }
            }

            @Override
            public void onError(@NotNull ScanCategory category, @NotNull AdSize format,
                    @Nullable BucketGroup response, @Nullable Bundle extras) {
                // Each response goes to the loader together with the current callback and
                // cancelled flag, read at the time the response arrives.
                loader.enqueue(category, response, callback, cancelled, extras);
            }
        };
    }

    @Override
    public boolean isCategorySelected(@NotNull ScanCategory category) {
        // The answer is the same for every category: it is true only while a load is in progress.
        return loading;
    }

    @Override
    public void onCategoryStart(@NotNull ScanCategory category) {
        cancelled = true;
        ((AdHandler) root.getValue()).onLoaded(category);
    }

    @Override
    public void onCategoryItem(@NotNull ScanCategory category, @Nullable AdListener2 callback2) {
        // Starting a load resets every flag and clears the loader's queue, so nothing from a
        // previous load carries over.
        callback = callback2;
        loading = true;
        cancelled = false;
        loaded = false;
        loader.clearAll();
        loadStartTime = SystemClock.elapsedRealtime();
        ((AdHandler) root.getValue()).onFailed(category, listener);
    }

    @Override
    public void onCategoryEnd(@NotNull ScanCategory category) {
    }

    @Override
    public void onGroup(@Nullable AdListener2 adHandler2) {
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> arrayList, @NonNull CleanupCallback status) {
    }

    @Override
    public void reset() {
    }
}
