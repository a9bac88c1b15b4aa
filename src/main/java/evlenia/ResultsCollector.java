/*
 * Collects one category's scan results for an AdListener2 and regroups them before reporting
 * completion. onCategoryItem starts a run by recording the listener, resetting the flags and the
 * loader, and then asking the lazily obtained AdHandler to scan with callback. Per-item loads go
 * straight to the listener, while batch results go through onError into a ScanResultLoader built
 * with groupResults and completeCallback. completeCallback reports at most once per run, guarded
 * by loadStarted, and then clears active and cancelled. onCategoryStart marks the run cancelled
 * and notifies the AdHandler through onLoaded.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultsCollector implements ScanListener2 {

    /**
     * Resolved on first use through AdHandlerProvider, so the AdHandler is looked up from
     * ServiceLocator once per collector.
     */
    @NonNull
    public final Lazy callbackLazy = LazyKt.lazy(AdHandlerProvider.INSTANCE);
    /**
     * Current receiver, replaced by each onCategoryItem call; when it is null, per-item events are
     * dropped.
     */
    @Nullable
    public AdListener2 listener;
    @NonNull
    public final LoadCallback3 callback;
    @NonNull
    public final ScanResultLoader loader;
    /**
     * Merged groups from the latest groupResults call, cleared and refilled on each call and
     * passed to onCompleted.
     */
    @NonNull
    public ArrayList<AdResult> groups = new ArrayList<>();
    /**
     * elapsedRealtime recorded when a run starts.
     */
    public long startTime;
    /**
     * True from onCategoryItem until completion; isCategorySelected returns it whatever the
     * category.
     */
    public boolean active;
    /**
     * Set by onCategoryStart and passed on to the loader and to onCompleted; cleared when a run
     * starts and when it completes.
     */
    public boolean cancelled;
    /**
     * Guards completeCallback so onCompleted fires at most once per run.
     */
    public boolean loadStarted;
    @NonNull
    public final Function2<Integer, AdResult, Unit> groupResults;
    @NonNull
    public final Function1<ScanCategory, Unit> completeCallback;

    @Override
    public void reset() {
    }

    @Override
    public void onGroup(@Nullable AdListener2 group) {
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> items, @NonNull CleanupCallback status) {
    }

    @Override
    public boolean isCategorySelected(@NonNull ScanCategory category) {
        return this.active;
    }

    @Override
    public void onCategoryItem(@NonNull ScanCategory category, @Nullable AdListener2 listener) {
        this.listener = listener;
        this.active = true;
        this.cancelled = false;
        this.loadStarted = false;
        // Drops results still queued from a previous run before the new scan begins.
        this.loader.clearAll();
        this.startTime = SystemClock.elapsedRealtime();
        ((AdHandler) this.callbackLazy.getValue()).onFailed(category, this.callback);
    }

    @Override
    public void onCategoryStart(@NonNull ScanCategory category) {
        this.cancelled = true;
        final AdHandler listener = (AdHandler) this.callbackLazy.getValue();
        listener.onLoaded(category);
    }

    @Override
    public void onCategoryEnd(@NonNull ScanCategory category) {
    }

    public ResultsCollector() {
        super();

        // Merges the result's nodes into groups keyed by display name and group id. Nodes sharing
        // a key add their total and selected sizes and contribute their children to one group; for
        // example, two nodes named X in group 3 with sizes 10 and 5 give one group X of size 15.
        // The TreeMap orders the output by key.
        final class GroupBuilder extends FunctionBase implements Function2 {

            @NonNull
            @Override
            public Object invoke(Object o1, Object o2) {
                ((Number) o1).intValue();
                final AdResult result = (AdResult) o2;
                // Earlier groups are discarded, so only the latest result set is kept.
                ResultsCollector.this.groups.clear();
                ArrayList<AdResult> groups = ResultsCollector.this.groups;
                Map<String, AdResult> map = new TreeMap<>();
                for (TreeNode item : result.getResults()){
                    final String path = item.getDisplayName();
                    // Nodes without a display name are dropped and count toward no group.
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    final ItemMerger modifier = ItemMerger.INSTANCE;
                    IntrinsicsKt.checkNotNullPointer(path);
                    final String key = modifier.buildKey(path, item.getGroupId());
                    AdResult resultItem = map.get(key);
                    if (resultItem == null) {
                        resultItem = new AdResult();
                        resultItem.setType(item.getGroupId());
                        resultItem.setTitle(path);
                        resultItem.setName(path);
                        resultItem.setResults(new ArrayList<TreeNode>());
                        map.put(key, resultItem);
                    }

                    resultItem.setTotalSize(resultItem.getTotalSize() + item.getTotalSize());
                    resultItem.setCheckedSize(resultItem.getCheckedSize() + item.getSelectedSize());
                    // A node with null children still adds its sizes but no child entries.
                    if(item.getChildren() != null){
                        ArrayList items = resultItem.getResults();
                        IntrinsicsKt.checkNotNullPointer(items);
                        ArrayList<TreeNode> arrayList = item.getChildren();
                        IntrinsicsKt.checkNotNullPointer(arrayList);
                        items.addAll(arrayList);
                    }
                }

                groups.addAll(new ArrayList(map.values()));
                return Unit.INSTANCE;
            }

            public GroupBuilder() {
                super(2);
            }
        }

        groupResults = new GroupBuilder();

        final class CompletionHandler extends FunctionBase implements Function1 {

            @Override
            public Object invoke(Object o) {
                final ScanCategory category = (ScanCategory) o;
                if (!ResultsCollector.this.loadStarted) {
                    ResultsCollector.this.loadStarted = true;
                    SystemClock.elapsedRealtime();
                    long startTime = ResultsCollector.this.startTime;
                    AdListener2 listener = ResultsCollector.this.listener;
                    // Only listeners that also implement LoadCallback receive the grouped results;
                    // for others the run simply ends.
                    LoadCallback loadCallback = listener instanceof LoadCallback ? (LoadCallback)listener : null ;
                    if (loadCallback != null) {
                        loadCallback.onCompleted(category, ResultsCollector.this.groups, ResultsCollector.this.cancelled);
                    }

                    ResultsCollector.this.active = false;
                    ResultsCollector.this.cancelled = false;
                }

                return Unit.INSTANCE;
            }

            public CompletionHandler() {
                super(1);
            }
        }
        completeCallback = new CompletionHandler();
        loader = new ScanResultLoader(groupResults, completeCallback);
        // Bridge handed to the AdHandler: onLoad streams single items to the current listener, and
        // onError queues a whole bucket together with the listener and the cancelled flag.
        callback = new LoadCallback3() {
            @Override
            public void onLoad(@NonNull ScanCategory category, @NonNull AdSize type, int contentType, @NonNull String path, long fileSize, @Nullable Bundle extra) {
                AdListener2 destination = ResultsCollector.this.listener;
                if (destination != null) {
                    destination.onEvent(category, path, fileSize, extra);
                }
            }

            @Override
            public void onError(@NonNull ScanCategory category, @NonNull AdSize type, @Nullable BucketGroup bucket, @Nullable Bundle extra) {
                ResultsCollector.this.loader.enqueue(category, bucket, ResultsCollector.this.listener, ResultsCollector.this.cancelled, extra);
            }
        };

    }
}
