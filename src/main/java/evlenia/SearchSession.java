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
    @Nullable
    public ScanGroup callback;
    @NotNull
    public ArrayList<ResultGroup> results = new ArrayList<>();
    public long startTimeMs;
    public boolean delivered;
    public boolean loading;
    public boolean stopped;
    @NotNull
    public final Lazy rootHandler = LazyKt.lazy(RootHandlerSupplier.INSTANCE);

    @NotNull
    public final Function2<Integer, AdResult, Unit> resultsMerger;

    @NotNull
    public final Function1<ScanRequest, Unit> completionCallback;

    @NotNull
    public final ScanResultLoader loader;

    @NotNull
    public final LoadCallback3 listener = new LoadCallback3() {
        @Override
        public void onItemLoaded(@NotNull ScanRequest request, @NotNull AdSize size, int index, @NotNull String key, long value, @Nullable Bundle extras) {
            ScanGroup scanGroup = SearchSession.this.callback;
            if (scanGroup != null) {
                scanGroup.onItem(request, key, value, extras);
            }
        }

        @Override
        public void onBucketLoaded(@NotNull ScanRequest request, @NotNull AdSize size, @Nullable BucketGroup bucketGroup, @Nullable Bundle extras) {
            SearchSession session = SearchSession.this;
            session.loader.handleBucket(request, bucketGroup, session.callback, session.stopped, extras);
        }
    };

    @Override
    public void onCategoryItem(@NotNull ScanRequest request, @Nullable ScanGroup group) {
        this.callback = group;
        this.loading = true;
        this.stopped = false;
        this.delivered = false;
        this.loader.clearAll();
        this.startTimeMs = SystemClock.elapsedRealtime();
        ((AdHandler) this.rootHandler.getValue()).onFailed(request, this.listener);
    }

    @Override
    public void onGroup(@Nullable ScanGroup group) {
    }

    @Override
    public void onCategoryStart(@NotNull ScanRequest request) {
        this.stopped = true;
        ((AdHandler) this.rootHandler.getValue()).stop(request);
    }

    @Override
    public boolean isCategorySelected(@NotNull ScanRequest request) {
        return this.loading;
    }

    @Override
    public void onResults(@Nullable ArrayList<SearchResult> arrayList, @NotNull LoadFailure failure) {
    }

    @Override
    public void onCategoryEnd(@NotNull ScanRequest request) {
    }

    @Override
    public void reset() {
    }

    public SearchSession() {
        this.resultsMerger = new ResultsMerger();
        this.completionCallback = new CompletionCallback();
        this.loader = new ScanResultLoader(this.resultsMerger, this.completionCallback);
    }

    final class CompletionCallback extends Lambda implements Function1 {
        @Override
        public Object invoke(Object p1) {
            invoke((ScanRequest) p1);
            return Unit.INSTANCE;
        }

        CompletionCallback() {
            super(1);
        }

        public final void invoke(ScanRequest it) {
            SearchSession session = SearchSession.this;
            if (!session.delivered) {
                session.delivered = true;
                long unused = SystemClock.elapsedRealtime();
                SearchSession owner = SearchSession.this;
                long startTime = owner.startTimeMs;
                Object obj = owner.callback;
                LoadCallback loadCallback = obj instanceof LoadCallback ? (LoadCallback) obj : null;
                if (loadCallback != null) {
                    loadCallback.onLoadFinished(it, owner.results, owner.stopped);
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

        public final void invoke(int crawlRate, AdResult advert) {
            SearchSession.this.results.clear();
            ArrayList<ResultGroup> target = SearchSession.this.results;
            TreeMap omap = new TreeMap();
            for (SearchResult result : advert.getResults()) {
                String name = result.getName();
                if (!TextUtils.isEmpty(name)) {
                    // results with the same key are merged into one group
                    String key = ItemMerger.INSTANCE.buildKey(name, result.getCategory());
                    ResultGroup group = (ResultGroup) omap.get(key);
                    if (group == null) {
                        ResultGroup newGroup = new ResultGroup();
                        newGroup.setCategory(result.getCategory());
                        newGroup.setName(name);
                        newGroup.setTitle(name);
                        newGroup.setChildren(new ArrayList<>());
                        omap.put(key, newGroup);
                        group = newGroup;
                    }
                    group.setWeight(group.getWeight() + result.getWeight());
                    group.setSummaryText(group.getSummaryText() + result.getSummaryText());
                    if (result.getChildren() != null) {
                        ArrayList<SearchResult> groupChildren = group.getChildren();
                        Intrinsics.checkNotNull(groupChildren);
                        ArrayList<SearchResult> children = result.getChildren();
                        Intrinsics.checkNotNull(children);
                        groupChildren.addAll(children);
                    }
                }
            }
            target.addAll(new ArrayList(omap.values()));
        }
    }
}
