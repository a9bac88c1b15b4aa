/*
 * Runs one scan per category and collects its output in results for a registered AdListener2.
 * onCategoryItem stores the callback, resets the flags and scanner, records the start time and
 * starts the lazily resolved AdHandler with listener. Load events go straight to the callback,
 * while errors are queued on scanner, which is built with onResults for grouping and onCategory
 * for delivery. onCategoryStart sets cancelled, which is passed along with the results.
 */
package evlenia;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Groups scan entries by key and hands the grouped results to the registered
 * callback once loading has finished.
 */
public final class ResultLoader implements ScanListener2 {

    @MaybeNull
    public AdListener2 group;

    @NeverNull
    public ArrayList<AdResult> results = new ArrayList<>();

    public long startTime;
    /**
     * resultsDelivered limits onCategory to one delivery per run; running is what
     * isCategorySelected reports.
     */
    public boolean cancelled;
    public boolean resultsDelivered;
    public boolean running;

    /**
     * Scan service, resolved on first use.
     */
    @NeverNull
    public final LazyValue loader = LazyFactory.create(
            () -> ServiceLocator.themes$delegate.getValue());

    @NeverNull
    public final kotlin.jvm.functions.Function2<Integer, AdResult, kotlin.Unit> onResults = (count, data) -> {
        this.results.clear();

        ArrayList<AdResult> merged = this.results;
        TreeMap<String, AdResult> grouped = new TreeMap<>();

        for (TreeNode entry : data.getResults()) {
            String name = entry.getLabel();
            // Entries with a null or empty label are skipped, so their sizes are not counted.
            if (TextUtils.isEmpty(name)) continue;

            // Entries whose label and group id build the same key fold into one AdResult; the
            // first such entry fixes its type, title and name.
            String key = ItemMerger.INSTANCE.buildKey(name, entry.getGroupId());
            AdResult existing = grouped.get(key);

            if (existing == null) {
                existing = new AdResult();
                existing.setType(entry.getGroupId());
                existing.setTitle(name);
                existing.setName(name);
                existing.setResults(new ArrayList<>());
                grouped.put(key, existing);
            }

            // Sizes add up: two entries sharing a key, with totals 100 and 50 and selected sizes
            // 20 and 0, give totalSize 150 and checkedSize 20.
            existing.setTotalSize(existing.getTotalSize() + entry.getTotalSize());
            existing.setCheckedSize(existing.getCheckedSize() + entry.getSelectedSize());

            // Children are appended in the order they are met, and duplicates are kept; a null
            // child list adds nothing, but its sizes still count.
            if (entry.getChildren() != null) {
                ArrayList<TreeNode> bucket = existing.getResults();
                ArrayList<TreeNode> urls = entry.getChildren();
                bucket.addAll(urls);
            }
        }

        // TreeMap values come out in ascending key order, so results is sorted by the built key
        // rather than by scan order.
        merged.addAll(new ArrayList<>(grouped.values()));
        return kotlin.Unit.INSTANCE;
    };

    @NeverNull
    public final kotlin.jvm.functions.Function1<ScanCategory, kotlin.Unit> onCategory = category -> {
        // Only the first call after onCategoryItem delivers; later calls return at once until the
        // next run clears the flag.
        if (resultsDelivered) return kotlin.Unit.INSTANCE;
        resultsDelivered = true;

        long now = SystemClock.elapsedRealtime();
        long start = startTime;
        AdListener2 cb = group;

        LoadCallback lc = null;
        // Only a callback that is also a LoadCallback gets onCompleted, and it receives the live
        // results list, which the next onResults call clears and refills.
        if (cb instanceof LoadCallback) {
            lc = (LoadCallback) cb;
        }
        if (lc != null) {
            lc.onCompleted(category, results, cancelled);
        }

        running = false;
        cancelled = false;

        return kotlin.Unit.INSTANCE;
    };

    @NeverNull
    public final ScanResultLoader scanner =
            new ScanResultLoader(onResults, onCategory);

    @NeverNull
    public final LoadCallback3 listener =
            new LoadCallback3() {

                @Override
                public void onLoad(@NeverNull ScanCategory category, @NeverNull AdSize cat,
                                  int scan, @NeverNull String adName,
                                  long duration, @MaybeNull Bundle extras) {

                    AdListener2 cb = group;
                    if (cb != null) {
                        cb.onEvent(category, adName, duration, extras);
                    }
                }

                @Override
                public void onError(@NeverNull ScanCategory category, @NeverNull AdSize cat,
                                   @MaybeNull BucketGroup data, @MaybeNull Bundle extras) {

                    // The data is queued on scanner together with the current callback and
                    // cancelled flag.
                    scanner.enqueue(category, data, group, cancelled, extras);
                }
            };

    public ResultLoader() {
    }

    @Override
    public void onCategoryItem(@NeverNull ScanCategory category, @MaybeNull AdListener2 results) {
        // Flags, scanner and start time are reset before the handler starts, so callbacks from the
        // new run see its fresh state.
        this.group = results;
        this.running = true;
        this.cancelled = false;
        this.resultsDelivered = false;

        scanner.clearAll();
        startTime = SystemClock.elapsedRealtime();

        ((AdHandler) loader.getValue()).onFailed(category, listener);
    }

    @Override
    public void onCategoryStart(@NeverNull ScanCategory category) {
        this.cancelled = true;
        ((AdHandler) loader.getValue()).onLoaded(category);
    }

    @Override
    public void reset() {
    }

    @Override
    public void onGroup(@MaybeNull AdListener2 results) {
    }

    @Override
    public void onResults(@Nullable ArrayList<TreeNode> entries, @NonNull CleanupCallback failure) {
    }

    /**
     * Returns whether a run is in progress, whatever the category.
     */
    @Override
    public boolean isCategorySelected(@NeverNull ScanCategory category) {
        return running;
    }

    @Override
    public void onCategoryEnd(@NeverNull ScanCategory category) {
    }
}
