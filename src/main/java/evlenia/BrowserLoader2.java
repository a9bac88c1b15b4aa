/*
 * Runs one category load at a time for a ScanListener2 caller and turns its results into merged
 * groups. onCategoryItem resets the flags, clears scanLoader and passes loadCallback to the lazily
 * obtained root AdHandler. That handler's onError feeds scanLoader.enqueue. scanLoader was built
 * with ResultMerger and LoadInitializer, which fill groups and then report them once to the
 * listener. The loading, stopRequested and resultsApplied fields are shared by these calls and the
 * two inner functions.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BrowserLoader2 implements ScanListener2 {
    @NonNull
    public final Lazy rootLoader$delegate = LazyKt.lazy(AdHandlerProvider.INSTANCE);
    @NonNull
    public ArrayList<AdResult> groups = new ArrayList<>();
    @NonNull
    public final Function2<Integer, AdResult, Unit> onResults;
    @NonNull
    public final Function1<ScanCategory, Unit> finishLoad;
    @NonNull
    public final ScanResultLoader scanLoader;
    @Nullable
    public AdListener2 listener;
    @NonNull
    public final LoadCallback3 loadCallback;
    public boolean loading;
    /**
     * Set by onCategoryStart and passed on to enqueue and onCompleted. It is cleared when a load
     * begins or completes.
     */
    public boolean stopRequested;
    /**
     * Guards LoadInitializer so that results are delivered at most once per onCategoryItem call.
     */
    public boolean resultsApplied;
    public long lastStartTime;

    public BrowserLoader2() {
        this.onResults = new ResultMerger();
        this.finishLoad = new LoadInitializer();
        this.scanLoader = new ScanResultLoader(this.onResults, this.finishLoad);
        this.loadCallback = new LoadCallback3() {
            @Override
            public void onLoad(@NonNull ScanCategory platform, @NonNull AdSize format, int requestId, @NonNull String reason, long elapsed, @Nullable Bundle data) {
                AdListener2 listener = BrowserLoader2.this.listener;
                if (listener != null) {
                    listener.onEvent(platform, reason, elapsed, data);
                }

            }

            @Override
            public void onError(@NonNull ScanCategory platform, @NonNull AdSize format, @Nullable BucketGroup result, @Nullable Bundle data) {
                ScanResultLoader loader = BrowserLoader2.this.scanLoader;
                // Passes the current listener and stopRequested values. Clearing loading
                // afterwards makes isCategorySelected report false.
                loader.enqueue(platform, result, BrowserLoader2.this.listener, BrowserLoader2.this.stopRequested, data);
                BrowserLoader2.this.loading = false;
            }
        };
    }

    @Override
    public void reset() {
    }

    @Override
    public boolean isCategorySelected(@NonNull ScanCategory platform) {
        // Ignores platform: it reports whether any load is in progress, not whether this
        // category's load is.
        return this.loading;
    }

    @Override
    public void onCategoryStart(@NonNull ScanCategory platform) {
        this.stopRequested = true;
        ((AdHandler) this.rootLoader$delegate.getValue()).onLoaded(platform);
    }

    @Override
    public void onCategoryItem(@NonNull ScanCategory platform, @Nullable AdListener2 listener) {
        this.listener = listener;
        this.loading = true;
        this.stopRequested = false;
        this.resultsApplied = false;
        // All state is reset before onFailed is called, because the handler's callbacks read and
        // write these fields.
        this.scanLoader.clearAll();
        this.lastStartTime = SystemClock.elapsedRealtime();
        ((AdHandler) this.rootLoader$delegate.getValue()).onFailed(platform, this.loadCallback);
    }

    @Override
    public void onCategoryEnd(@NonNull ScanCategory platform) {
    }

    @Override
    public void onGroup(@Nullable AdListener2 listener) {
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> groups, @NonNull CleanupCallback error) {
    }

    // Delivers the merged groups to the listener once per load.
    final class LoadInitializer extends Lambda implements Function1 {
        LoadInitializer() {
            super(1);
        }

        @Override
        public Object invoke(Object object) {
            ScanCategory platform = (ScanCategory) object;
            // After the first call, later calls do nothing until onCategoryItem clears
            // resultsApplied.
            if (!BrowserLoader2.this.resultsApplied) {
                BrowserLoader2.this.resultsApplied = true;
                long currentTime = SystemClock.elapsedRealtime();
                long requestElapsed = BrowserLoader2.this.lastStartTime;
                AdListener2 listener = BrowserLoader2.this.listener;
                LoadCallback loadCallback;
                // Only a listener that also implements LoadCallback receives the merged groups.
                // The flags are cleared either way.
                if (listener instanceof LoadCallback) {
                    loadCallback = (LoadCallback) listener;
                } else {
                    loadCallback = null;
                }

                if (loadCallback != null) {
                    // Hands over the live groups list, which the next merge clears and refills.
                    loadCallback.onCompleted(platform, BrowserLoader2.this.groups, BrowserLoader2.this.stopRequested);
                }

                BrowserLoader2.this.loading = false;
                BrowserLoader2.this.stopRequested = false;
            }

            return Unit.INSTANCE;
        }
    }

    // Merges result items with the same key into one group each.
    final class ResultMerger extends Lambda implements Function2 {
        ResultMerger() {
            super(2);
        }

        @Override
        public Object invoke(Object object, Object object1) {
            ((Number) object).intValue();
            AdResult finalResult = (AdResult) object1;
            // Each call rebuilds groups from scratch, so only the items of the latest AdResult are
            // kept.
            BrowserLoader2.this.groups.clear();
            ArrayList<AdResult> groups = BrowserLoader2.this.groups;
            // TreeMap keeps merged groups sorted by key, and that sort order becomes the order of
            // groups.
            TreeMap<String, AdResult> merged = new TreeMap<>();
            for (TreeNode item : finalResult.getResults()) {
                String name = item.getLabel();
                // Items with a null or empty label are dropped.
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                // Items whose buildKey results match share one AdResult. The first such item sets
                // its type, title and label.
                String label = ItemMerger.INSTANCE.buildKey(name, item.getGroupId());
                AdResult group = merged.get(label);
                if (group == null) {
                    group = new AdResult();
                    group.setType(item.getGroupId());
                    group.setTitle(name);
                    group.setLabel(name);
                    group.setResults(new ArrayList<>());
                    merged.put(label, group);
                }

                // Example: items of total size 100 and 50 under one key give the group a total of
                // 150. Selected sizes add into checkedSize the same way.
                group.setTotalSize(group.getTotalSize() + item.getTotalSize());
                group.setCheckedSize(group.getCheckedSize() + item.getSelectedSize());
                if (item.getChildren() != null) {
                    ArrayList children = group.getResults();
                    ArrayList<TreeNode> itemChildren = item.getChildren();
                    children.addAll(itemChildren);
                }
            }

            groups.addAll(new ArrayList<>(merged.values()));
            return Unit.INSTANCE;
        }
    }
}
