/*
 * Drives one ad load per category and reports grouped results back to a listener. onCategoryItem
 * resets the load flags, clears the ScanResultLoader, records the start time and hands the
 * category and an internal LoadCallback3 to the AdHandler through onFailed. That callback forwards
 * onLoad events to the current listener and passes error buckets to the loader. The loader in turn
 * calls ResultMerger to rebuild the categories list and CategoryFinisher to deliver it.
 * onCategoryStart sets stopped and notifies the handler through onLoaded.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import kotlin.Unit;

public final class PageLoader3 implements ScanListener2 {
    /**
     * Set by onCategoryStart. It is passed to every enqueue and to onCompleted, and cleared once
     * results are dispatched.
     */
    public boolean stopped;
    @Nullable
    public AdListener2 listener;
    public boolean loading;
    /**
     * Keeps CategoryFinisher from reporting more than once per onCategoryItem call. It is reset
     * only when a new load starts.
     */
    public boolean dispatched;
    public long startTime;
    @NonNull
    public ArrayList<AdResult> categories = new ArrayList<>();
    @NonNull
    public final ScanResultLoader loader;
    @NonNull
    public final kotlin.jvm.functions.Function2<Integer, AdResult, Unit> resultBuilder;
    @NonNull
    public final kotlin.jvm.functions.Function1<ScanCategory, Unit> categoryFinisher;
    @NonNull
    public final LoadCallback3 callback;
    @NonNull
    public final Lazy serviceLazy = LazyKt.lazy(ServiceGetter.INSTANCE);

    @Override
    public boolean isCategorySelected(@NonNull ScanCategory category) {
        // The category is ignored. Every category counts as selected while a load is in progress,
        // and none once CategoryFinisher has reset loading.
        return loading;
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> entries, @NonNull CleanupCallback status) {
    }

    @Override
    public void onCategoryItem(@NonNull ScanCategory category, @Nullable AdListener2 listener) {
        // All flags, the loader contents and the start time are reset before the handler is
        // called. A callback it triggers during this call then sees the new load's state rather
        // than the previous one.
        this.listener = listener;
        loading = true;
        stopped = false;
        dispatched = false;
        loader.clearAll();
        startTime = SystemClock.elapsedRealtime();
        ((AdHandler) serviceLazy.getValue()).onFailed(category, callback);
    }

    @Override
    public void onCategoryStart(@NonNull ScanCategory category) {
        stopped = true;
        ((AdHandler) serviceLazy.getValue()).onLoaded(category);
    }

    @Override
    public void onCategoryEnd(@NonNull ScanCategory category) {
    }

    @Override
    public void onGroup(@Nullable AdListener2 listener) {
    }

    @Override
    public void reset() {
    }

    {
        // The two lambdas must exist before the loader is built because its constructor takes
        // them. This initializer runs before the constructor body.
        resultBuilder = new ResultMerger();
        categoryFinisher = new CategoryFinisher();
        loader = new ScanResultLoader(this.resultBuilder, this.categoryFinisher);
        callback = (LoadCallback3) new LoadCallback3() {
            @Override
            public void onLoad(@NonNull ScanCategory category, @NonNull AdSize size, int limit, @NonNull String header, long startTime, @Nullable Bundle extras) {
                // The listener is read when the event arrives, so events go to the one set by the
                // latest onCategoryItem. A null listener means the event is dropped.
                AdListener2 listener = PageLoader3.this.listener;
                if (listener != null) {
                    listener.onEvent(category, header, startTime, extras);
                }
            }

            @Override
            public void onError(@NonNull ScanCategory category, @NonNull AdSize size, @Nullable BucketGroup bucket, @Nullable Bundle extras) {
                // The stopped flag is passed by value, capturing whether onCategoryStart had
                // already run when this error arrived.
                loader.enqueue(category, bucket, PageLoader3.this.listener, stopped, extras);
            }
        };
    }

    public static final class ServiceGetter extends Lambda implements kotlin.jvm.functions.Function0 {
        public static final ServiceGetter INSTANCE = new ServiceGetter();

        public ServiceGetter() {
            super(0);
        }

        @Override
        @NonNull
        public AdHandler invoke() {
            // Resolves the handler from ServiceLocator's lazy delegate.
            return (AdHandler) ServiceLocator.load$delegate.getValue();
        }
    }

    public PageLoader3() {
    }

    // Reports the collected categories once per load, then clears the load state.
    private final class CategoryFinisher extends Lambda implements kotlin.jvm.functions.Function1 {
        @Override
        public Object invoke(Object obj) {
            ScanCategory category = (ScanCategory) obj;
            PageLoader3 it = PageLoader3.this;
            // Only the first invocation after onCategoryItem reports anything; later ones just
            // return.
            if (!it.dispatched) {
                it.dispatched = true;
                long endTime = SystemClock.elapsedRealtime();
                LoadCallback groupedListener = null;
                PageLoader3 it2 = PageLoader3.this;
                long startTime = it2.startTime;
                AdListener2 listener = it2.listener;
                // Only a listener that also implements LoadCallback receives the grouped list.
                // Otherwise the state is still reset but nothing is reported.
                if (listener instanceof LoadCallback) {
                    groupedListener = (LoadCallback) listener;
                }
                if (groupedListener != null) {
                    PageLoader3 it3 = PageLoader3.this;
                    groupedListener.onCompleted(category, (ArrayList<AdResult>) it3.categories, it3.stopped);
                }
                // Clearing loading makes isCategorySelected return false from now on. stopped is
                // cleared only after it has been passed to onCompleted.
                PageLoader3.this.loading = false;
                PageLoader3.this.stopped = false;
            }
            return Unit.INSTANCE;
        }

        CategoryFinisher() {
            super(1);
        }
    }

    // Groups the scan entries by key, summing their counts and totals.
    private final class ResultMerger extends Lambda implements kotlin.jvm.functions.Function2 {
        @Override
        public Object invoke(Object number, Object obj) {
            invoke(((Number) number).intValue(), (AdResult) obj);
            return Unit.INSTANCE;
        }

        public void invoke(int state, @NonNull AdResult result) {
            // The state argument is ignored. Clearing first makes each call replace the list
            // instead of appending to the previous merge.
            PageLoader3.this.categories.clear();
            ArrayList<AdResult> list = PageLoader3.this.categories;
            // A TreeMap keeps the merged categories ordered by their key when they are copied out
            // at the end.
            TreeMap map = new TreeMap();

            Iterator it = result.getResults().iterator();
            while (it.hasNext()) {
                TreeNode entry = (TreeNode) it.next();
                String name = entry.getDisplayName();
                // Entries with a null or empty display name are skipped entirely.
                if (!TextUtils.isEmpty(name)) {
                    ItemMerger resourceList = ItemMerger.INSTANCE;
                    // Entries producing the same key from name and group id are merged. For
                    // example, two entries with totals 10 and 5 become one category with total 15.
                    String key = resourceList.buildKey(name, entry.getGroupId());
                    AdResult category = (AdResult) map.get(key);
                    if (category == null) {
                        category = new AdResult();
                        category.setType(entry.getGroupId());
                        category.setName(name);
                        category.setLabel(name);
                        category.setResults(new ArrayList());
                        map.put(key, category);
                    }
                    category.setTotalSize(category.getTotalSize() + entry.getTotalSize());
                    category.setCheckedSize(category.getCheckedSize() + entry.getSelectedSize());
                    // An entry without children still adds its sizes; only the children append is
                    // skipped.
                    if (entry.getChildren() != null) {
                        ArrayList items = category.getResults();
                        ArrayList children = entry.getChildren();
                        items.addAll(children);
                    }
                }
            }
            list.addAll(new ArrayList(map.values()));
        }

        ResultMerger() {
            super(2);
        }
    }
}
