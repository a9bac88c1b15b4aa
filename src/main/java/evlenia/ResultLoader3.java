/*
 * Collects scan results for one category per load and reports them to a listener. onCategoryItem
 * resets the flags, clears the ScanResultLoader and asks the lazily obtained AdHandler to load,
 * passing callbackBridge. The bridge feeds responses into the scan loader, which was built with
 * the two function objects below. ResultBuilderFn rebuilds results as merged per-group items, and
 * LoadFn delivers them once. The loading, started and cancelled flags are shared by all these
 * callbacks.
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

public final class ResultLoader3 implements ScanListener2 {
    @NotNull
    public ArrayList<AdResult> results = new ArrayList<>();
    public boolean loading;
    public boolean started;
    public boolean cancelled;
    public long loadStartTime;
    @Nullable
    public AdListener2 listener;
    
    @NotNull
    public final Function2<Integer, AdResult, Unit> resultBuilder;
    @NotNull
    public final Function1<ScanCategory, Unit> loadCallback;
    @NotNull
    public final ScanResultLoader scanLoader;
    /**
     * Resolved on first getValue() through ResultLoaderRootProvider, so the AdHandler is looked up
     * only when onCategoryItem or onCategoryStart first runs.
     */
    @NotNull
    public final LazyValue rootHandler$delegate = LazyFactory.lazy(ResultLoaderRootProvider.INSTANCE);
    @NotNull
    public final LoadCallback3 callbackBridge;
    
    
    private final class ResultBuilderFn extends FunctionBase implements Function2 {
        @Override
        public Object invoke(Object o, Object o1) {
            ((Number) o).intValue();
            AdResult adResult = (AdResult) o1;
            ResultLoader3.this.results.clear();
            ArrayList<AdResult> results = ResultLoader3.this.results;
            // Items are keyed by ItemMerger's key for label and group id, and the TreeMap makes
            // the final list follow key order rather than arrival order.
            TreeMap postMap = new TreeMap<>();
            for (TreeNode entry : adResult.getResults()) {
                String name = entry.getLabel();
                // Entries with a null or empty label are dropped before merging.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }

                ItemMerger merger = ItemMerger.INSTANCE;
                IntrinsicsKt.checkNotNullPointer(name);
                String key = merger.buildKey(name, entry.getGroupId());
                AdResult item = (AdResult) postMap.get(key);
                // The first entry for a key creates the item, which takes its group id as type and
                // its label as both name and key.
                if (item == null) {
                    item = new AdResult();
                    item.setType(entry.getGroupId());
                    item.setName(name);
                    item.setKey(name);
                    item.setResults(new ArrayList<>());
                    postMap.put(key, item);
                }

                // Sizes add up across entries that share a key. For example, totals of 10 and 5
                // give one item with a total of 15, and selected sizes sum into checkedSize the
                // same way.
                item.setTotalSize(item.getTotalSize() + entry.getTotalSize());
                item.setCheckedSize(item.getCheckedSize() + entry.getSelectedSize());
                if (entry.getChildren() != null) {
                    ArrayList children = item.getResults();
                    IntrinsicsKt.checkNotNullPointer(children);
                    ArrayList<TreeNode> entryChildren = entry.getChildren();
                    IntrinsicsKt.checkNotNullPointer(entryChildren);
                    children.addAll(entryChildren);
                }
            }
            results.addAll(new ArrayList(postMap.values()));
            return Unit.INSTANCE;
        }

        public ResultBuilderFn() {
            super(2);
        }
    }
    
    private final class LoadFn extends FunctionBase implements Function1 {
        @Override
        public Object invoke(Object o) {
            ScanCategory category = (ScanCategory) o;
            // started makes completion fire once per load, because onCategoryItem resets it to
            // false and later calls do nothing.
            if (!ResultLoader3.this.started) {
                ResultLoader3.this.started = true;
                SystemClock.elapsedRealtime();
                long startTime = ResultLoader3.this.loadStartTime;
                AdListener2 group = ResultLoader3.this.listener;
                // Only a listener that is also a LoadCallback receives the results, together with
                // the cancelled flag as it stands now.
                LoadCallback callback = group instanceof LoadCallback ? (LoadCallback) group : null;
                if (callback != null) {
                    callback.onCompleted(category, ResultLoader3.this.results, ResultLoader3.this.cancelled);
                }

                // Clearing loading makes isCategorySelected return false until the next
                // onCategoryItem.
                ResultLoader3.this.loading = false;
                ResultLoader3.this.cancelled = false;
            }

            return Unit.INSTANCE;
        }

        public LoadFn() {
            super(1);
        }
    }

    @Override
    public void onCategoryItem(@NotNull ScanCategory category, @Nullable AdListener2 group) {
        this.listener = group;
        this.loading = true;
        this.cancelled = false;
        this.started = false;
        this.scanLoader.clearAll();
        this.loadStartTime = SystemClock.elapsedRealtime();
        ((AdHandler) this.rootHandler$delegate.getValue()).onFailed(category, this.callbackBridge);
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> list, @NonNull CleanupCallback failure) {
    }

    @Override
    public boolean isCategorySelected(@NotNull ScanCategory category) {
        // The answer depends only on whether a load is running, not on the category passed.
        return this.loading;
    }

    @Override
    public void onCategoryStart(@NotNull ScanCategory category) {
        // cancelled is set before the handler is notified, so responses enqueued afterwards carry
        // true until LoadFn or onCategoryItem clears it.
        this.cancelled = true;
        ((AdHandler) this.rootHandler$delegate.getValue()).onLoaded(category);
    }

    @Override
    public void onGroup(@Nullable AdListener2 group) {
    }

    @Override
    public void reset() {
    }
    
    @Override
    public void onCategoryEnd(@NotNull ScanCategory category) {
    }

    public ResultLoader3() {
        this.resultBuilder = new ResultBuilderFn();
        this.loadCallback = new LoadFn();
        this.scanLoader = new ScanResultLoader(this.resultBuilder, this.loadCallback);
        this.callbackBridge = new LoadCallback3() {
            @Override
            public void onError(@NotNull ScanCategory category, @NotNull AdSize adFormat2, @Nullable BucketGroup resp, @Nullable Bundle bundle) {
                ResultLoader3 loader = ResultLoader3.this;
                // The listener and cancelled flag are taken as they are when the response arrives.
                loader.scanLoader.enqueue(category, resp, loader.listener, loader.cancelled, bundle);
            }

            @Override
            public void onLoad(@NotNull ScanCategory category, @NotNull AdSize adFormat2, int seq, @NotNull String utid, long price, @Nullable Bundle bundle) {
                AdListener2 group = ResultLoader3.this.listener;
                if (group != null) {
                    group.onEvent(category, utid, price, bundle);
                }

            }
        };
    }
}
