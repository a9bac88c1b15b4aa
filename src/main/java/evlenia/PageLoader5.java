/*
 * Runs one scan load per category. onCategoryItem resets the shared flags and starts a fetch on
 * the lazily resolved AdHandler with fetchCallback, and each error response is queued into
 * ScanResultLoader. That loader was built with ResultsMerger and FinishHandler, which rebuild the
 * grouped results list and report completion to the listener. The flags loading, stopRequested and
 * finishHandled are shared across these callbacks, so onCategoryItem has to run before a load's
 * callbacks for their state to be fresh.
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

public final class PageLoader5 implements ScanListener2
{
    /**
     * Listener of the current load; it gets progress events, and gets completion only when it is
     * also a LoadCallback.
     */
    @Nullable
    public AdListener2 listener;
    /**
     * True from onCategoryItem until FinishHandler runs; isCategorySelected reports it.
     */
    public boolean loading;
    /**
     * Cleared at load start and set by onCategoryStart. It is passed to the loader and to
     * onCompleted, then cleared again at finish.
     */
    public boolean stopRequested;
    /**
     * Makes FinishHandler act only once per load; onCategoryItem resets it.
     */
    public boolean finishHandled;
    public long startTime;

    @NonNull
    public ArrayList<AdResult> results = new ArrayList<>();

    /**
     * The AdHandler is resolved through PageLoader5$AdHandlerProvider on first use only.
     */
    @NonNull
    public final Lazy rootLazy = LazyKt.lazy(PageLoader5$AdHandlerProvider.INSTANCE);
    @NonNull
    public final Function2<Integer, AdResult, Unit> aggregateCallback = new ResultsMerger();
    @NonNull
    public final Function1<ScanCategory, Unit> finishCallback = new FinishHandler();
    @NonNull
    public final ScanResultLoader scanLoader;
    @NonNull
    public final LoadCallback3 fetchCallback;

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> items, @NonNull CleanupCallback status)
    {
    }
    @Override
    public void onCategoryStart(@NonNull ScanCategory category)
    {
        stopRequested = true;
        ((AdHandler) rootLazy.getValue()).onLoaded(category);
    }
    @Override
    public void onCategoryEnd(@NonNull ScanCategory category)
    {
    }
    @Override
    public boolean isCategorySelected(@NonNull ScanCategory category)
    {
        return this.loading;
    }
    @Override
    public void onCategoryItem(@NonNull ScanCategory category, @Nullable AdListener2 listener)
    {
        this.listener = listener;
        this.loading = true;
        this.stopRequested = false;
        this.finishHandled = false;
        // Drops anything queued by a previous load before the new fetch begins.
        this.scanLoader.clearAll();
        this.startTime = SystemClock.elapsedRealtime();
        ((AdHandler) this.rootLazy.getValue()).onFailed(category, this.fetchCallback);
    }
    @Override
    public void onGroup(@Nullable AdListener2 listener)
    {
    }
    @Override
    public void reset()
    {
    }
    // Groups the items by link and kind, adding up their counts and merging their children.
    final class ResultsMerger extends FunctionBase implements Function2
    {
        @Override
        public Object invoke(Object rawCookieIndex, Object rawResult)
        {
            ((Number) rawCookieIndex).intValue();
            AdResult result = (AdResult) rawResult;
            ArrayList<AdResult> results = PageLoader5.this.results;
            // The list is rebuilt on every call, so it reflects only the latest AdResult.
            results.clear();
            TreeMap<String, AdResult> grouped = new TreeMap<>();

            for (TreeNode item : result.getResults())
            {
                String link = item.getPackageName();
                // Items with a null or empty package name are skipped, not grouped.
                if (TextUtils.isEmpty(link))
                    continue;
                // The key combines link and group id, so one link under two group ids stays in two
                // separate groups.
                String key = ItemMerger.INSTANCE.buildKey(link, item.getGroupId());
                AdResult group = grouped.get(key);
                if (group == null)
                {
                    group = new AdResult();
                    group.setKind(item.getGroupId());
                    group.setLink(link);
                    group.setLabel(link);
                    group.setResults(new ArrayList<>());
                    grouped.put(key, group);
                }
                // Example: two items with link "a" and group 1, with counts 2 and 3, give one
                // group with count 5. Seen counts add up the same way.
                int count = group.getCount() + item.getCount();
                group.setCount(count);
                int seen = group.getSeenCount() + item.getSeenCount();
                group.setSeenCount(seen);
                // Items without children only add to the counts.
                if (item.getChildren() != null)
                {
                    ArrayList<TreeNode> dest = group.getResults();
                    Intrinsics.checkNotNullPointer(dest);
                    ArrayList<TreeNode> extra = item.getChildren();
                    Intrinsics.checkNotNullPointer(extra);
                    dest.addAll(extra);
                }
            }

            // TreeMap values come out in key order, so the results are ordered by the built key.
            results.addAll(new ArrayList(grouped.values()));
            return Unit.INSTANCE;
        }

        ResultsMerger() {
            super(2);
        }
    }
    final class FinishHandler extends FunctionBase implements Function1
    {
        @Override
        public Object invoke(Object param)
        {
            ScanCategory category = (ScanCategory) param;
            // Any further finish for the same load is ignored until onCategoryItem clears this
            // flag.
            if (!PageLoader5.this.finishHandled)
            {
                PageLoader5.this.finishHandled = true;
                long elapsed = SystemClock.elapsedRealtime();
                long startTime = PageLoader5.this.startTime;
                AdListener2 listener = PageLoader5.this.listener;
                LoadCallback loadCallback;
                // A listener that is not a LoadCallback gets no completion call, but the flags
                // below are still cleared.
                if (listener instanceof LoadCallback)
                    loadCallback = (LoadCallback) listener;
                else loadCallback = null;
                if (loadCallback != null)
                    loadCallback.onCompleted(category, PageLoader5.this.results, PageLoader5.this.stopRequested);
                PageLoader5.this.loading = false;
                PageLoader5.this.stopRequested = false;
            }

            return Unit.INSTANCE;
        }

        FinishHandler() {
            super(1);
        }
    }
    public PageLoader5()
    {
        super();
        // Both callbacks are handed to the loader here, before fetchCallback exists to queue
        // anything.
        this.scanLoader = new ScanResultLoader(this.aggregateCallback, this.finishCallback);
        this.fetchCallback = new LoadCallback3()
        {
            @Override
            public void onLoad(@NonNull ScanCategory category, @NonNull AdSize request, int code,
                    @NonNull String message, long value, @Nullable Bundle extras)
            {
                // Progress events are dropped when no listener is set.
                AdListener2 listener = PageLoader5.this.listener;
                if (listener != null)
                    listener.onEvent(category, message, value, extras);
            }

            @Override
            public void onError(@NonNull ScanCategory category, @NonNull AdSize request,
                    @Nullable BucketGroup response, @Nullable Bundle extras)
            {
                // Each response is queued with the listener and stop flag current at the time of
                // the call.
                PageLoader5.this.scanLoader.enqueue(category, response, PageLoader5.this.listener,
                        PageLoader5.this.stopRequested, extras);
            }
        };
    }
}
