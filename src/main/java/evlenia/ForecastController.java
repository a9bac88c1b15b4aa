/*
 * Coordinates one load of grouped results for a scan category and reports it to a listener.
 * onCategoryItem stores the callback, resets the flags and the loader, and calls onFailed on the
 * lazily fetched AdHandler with loaderCallback. loaderCallback forwards events to the stored
 * callback and passes error data to the ScanResultLoader, which is built with resultsMapper and
 * resultsCallback. onCategoryStart marks the load cancelled and calls onLoaded on the handler. The
 * flags, the callback and the results list are shared state among all these callbacks.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForecastController implements ScanListener2 {
    @NotNull
    public final Lazy adHandler = LazyKt.lazy(ForecastController$AdHandlerSupplier.INSTANCE);
    @NotNull
    public ArrayList<AdResult> results = new ArrayList<>();
    public long startTime;
    /**
     * True from onCategoryItem until the results are reported; isCategorySelected returns it
     * whatever the category.
     */
    public boolean loading;
    /**
     * Set by onCategoryStart and cleared on a new load or after reporting; passed to the loader on
     * error and to onCompleted.
     */
    public boolean cancelled;
    /**
     * Guards resultsCallback so one load reports at most once; only onCategoryItem clears it.
     */
    public boolean notified;
    @Nullable
    public AdListener2 callback;
    @NotNull
    public final Function2<Integer, AdResult, Unit> resultsMapper;
    @NotNull
    public final Function1<ScanCategory, Unit> resultsCallback;
    @NotNull
    public final ScanResultLoader loader;
    @NotNull
    public final LoadCallback3 loaderCallback;

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> items, @NonNull CleanupCallback error) {
    }

    @Override
    public boolean isCategorySelected(@NotNull ScanCategory query) {
        return loading;
    }

    @Override
    public void onGroup(@Nullable AdListener2 callback) {
    }

    @Override
    public void onCategoryStart(@NotNull ScanCategory query) {
        this.cancelled = true;
        ((AdHandler) this.adHandler.getValue()).onLoaded(query);
    }

    @Override
    public void onCategoryEnd(@NotNull ScanCategory query) {
    }

    @Override
    public void onCategoryItem(@NotNull ScanCategory query, @Nullable AdListener2 callback) {
        // Everything is reset and the loader cleared before the handler is called, so callbacks
        // from the new load never see the previous load's flags or items.
        this.callback = callback;
        this.loading = true;
        this.cancelled = false;
        this.notified = false;
        this.loader.clearAll();
        this.startTime = SystemClock.elapsedRealtime();
        ((AdHandler) this.adHandler.getValue()).onFailed(query, this.loaderCallback);
    }

    @Override
    public void reset() {
    }

    public ForecastController() {
        // merges the loaded items that share a key into one group and sums their totals
        final class ResultsMapper extends Lambda implements Function2 {
            @Override
            public Object invoke(Object code, Object response) {
                AdResult result = (AdResult) response;
                // Cleared first so each run reflects only the latest AdResult.
                results.clear();
                TreeMap map = new TreeMap<>();
                // Items with empty labels are skipped. The rest are grouped by a key built from
                // the label and group id, and a TreeMap keeps the groups in key order. Example:
                // two items labelled "Cache" in group 3 with totals 10 and 5 become one group with
                // total 15 and both items' children.
                for (TreeNode item : result.getResults()) {
                    String name = item.getLabel();
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    String key = ItemMerger.INSTANCE.buildKey(name, item.getGroupId());
                    AdResult group = (AdResult) map.get(key);
                    if (group == null) {
                        group = new AdResult();
                        group.setType(item.getGroupId());
                        group.setName(name);
                        group.setTitle(name);
                        group.setResults(new ArrayList<>());
                        map.put(key, group);
                    }
                    group.setTotalSize(group.getTotalSize() + item.getTotalSize());
                    group.setCheckedSize(group.getCheckedSize() + item.getSelectedSize());
                    if (item.getChildren() != null) {
                        ArrayList groupItems = group.getResults();
                        ArrayList<TreeNode> children = item.getChildren();
                        groupItems.addAll(children);
                    }
                }
                results.addAll(new ArrayList(map.values()));
                return Unit.INSTANCE;
            }

            ResultsMapper() {
                super(2);
            }
        }
        this.resultsMapper = new ResultsMapper();
        // reports the grouped results once per load
        final class ResultsCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ScanCategory query = (ScanCategory) o;
                // Later calls for the same load return without doing anything.
                if (!notified) {
                    notified = true;
                    SystemClock.elapsedRealtime();
                    long start = startTime;
                    AdListener2 listener = callback;
                    LoadCallback groupListener;
                    // Only a listener that is a LoadCallback receives onCompleted; the state still
                    // resets for any other listener.
                    if (listener instanceof LoadCallback) {
                        groupListener = (LoadCallback) listener;
                    } else {
                        groupListener = null;
                    }
                    if (groupListener != null) {
                        groupListener.onCompleted(query, results, cancelled);
                    }
                    loading = false;
                    cancelled = false;
                }
                return Unit.INSTANCE;
            }

            ResultsCallback() {
                super(1);
            }
        }
        this.resultsCallback = new ResultsCallback();
        this.loader = new ScanResultLoader(this.resultsMapper, this.resultsCallback);
        this.loaderCallback = new LoadCallback3() {
            @Override
            public void onLoad(@NotNull ScanCategory query, @NotNull AdSize range, int type, @NotNull String set, long list, @Nullable Bundle reversed) {
                // Only the set, list and bundle values reach the listener; range and type are not
                // forwarded.
                AdListener2 listener = ForecastController.this.callback;
                if (listener != null) {
                    listener.onEvent(query, set, list, reversed);
                }

            }

            @Override
            public void onError(@NotNull ScanCategory query, @NotNull AdSize range, @Nullable BucketGroup sort, @Nullable Bundle type) {
                // The loader gets the error's group and bundle along with the current callback and
                // cancelled flag as they are at this moment.
                ForecastController.this.loader.enqueue(query, sort, ForecastController.this.callback, ForecastController.this.cancelled, type);
            }
        };
    }
}
