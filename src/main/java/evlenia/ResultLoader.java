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
    public ArrayList<ScanGroup> results = new ArrayList<>();

    public long startTime;
    public boolean cancelled;
    public boolean resultsDelivered;
    public boolean running;

    /**
     * Scan service, resolved on first use.
     */
    @NeverNull
    public final LazyValue loader = LazyFactory.create(
            () -> Services.themes.getValue());

    @NeverNull
    public final Func2<Integer, AdResult, NoValue> onResults = (count, data) -> {
        this.results.clear();

        ArrayList<ScanGroup> merged = this.results;
        TreeMap<String, ScanGroup> grouped = new TreeMap<>();

        for (ScanEntry entry : data.getResults()) {
            String name = entry.getName();
            if (TextUtils.isEmpty(name)) continue;

            String key = ItemMerger.INSTANCE.buildKey(name, entry.getType());
            ScanGroup existing = grouped.get(key);

            if (existing == null) {
                existing = new ScanGroup();
                existing.setType(entry.getType());
                existing.setTitle(name);
                existing.setName(name);
                existing.setChildren(new ArrayList<>());
                grouped.put(key, existing);
            }

            existing.setSize(existing.getSize() + entry.getSize());
            existing.setCount(existing.getCount() + entry.getCount());

            if (entry.getChildren() != null) {
                ArrayList<ScanEntry> bucket = existing.getChildren();
                ArrayList<ScanEntry> urls = entry.getChildren();
                bucket.addAll(urls);
            }
        }

        merged.addAll(new ArrayList<>(grouped.values()));
        return NoValue.INSTANCE;
    };

    @NeverNull
    public final Func1<ScanCategory, NoValue> onCategory = category -> {
        if (resultsDelivered) return NoValue.INSTANCE;
        resultsDelivered = true;

        long now = SystemClock.elapsedRealtime();
        long start = startTime;
        AdListener2 cb = group;

        LoadCallback lc = null;
        if (cb instanceof LoadCallback) {
            lc = (LoadCallback) cb;
        }
        if (lc != null) {
            lc.onResults(category, results, cancelled);
        }

        running = false;
        cancelled = false;

        return NoValue.INSTANCE;
    };

    @NeverNull
    public final ScanResultLoader scanner =
            new ScanResultLoader(onResults, onCategory);

    @NeverNull
    public final LoadCallback3 listener =
            new LoadCallback3() {

                @Override
                public void onItemLoaded(@NeverNull ScanCategory category, @NeverNull AdSize cat,
                                  int scan, @NeverNull String adName,
                                  long duration, @MaybeNull Bundle extras) {

                    AdListener2 cb = group;
                    if (cb != null) {
                        cb.onItemScanned(category, adName, duration, extras);
                    }
                }

                @Override
                public void onCompleted(@NeverNull ScanCategory category, @NeverNull AdSize cat,
                                   @MaybeNull BucketGroup data, @MaybeNull Bundle extras) {

                    scanner.deliver(category, data, group, cancelled, extras);
                }
            };

    public ResultLoader() {
    }

    @Override
    public void onCategoryItem(@NeverNull ScanCategory category, @MaybeNull AdListener2 results) {
        this.group = results;
        this.running = true;
        this.cancelled = false;
        this.resultsDelivered = false;

        scanner.clearAll();
        startTime = SystemClock.elapsedRealtime();

        ((ScanService) loader.getValue()).onFailed(category, listener);
    }

    @Override
    public void cancel(@NeverNull ScanCategory category) {
        this.cancelled = true;
        ((ScanService) loader.getValue()).onLoaded(category);
    }

    @Override
    public void reset() {
    }

    @Override
    public void onGroup(@MaybeNull AdListener2 results) {
    }

    @Override
    public void onEntries(@MaybeNull ArrayList<ScanEntry> entries, @NeverNull LoadFailure failure) {
    }

    @Override
    public boolean isCategorySelected(@NeverNull ScanCategory category) {
        return running;
    }

    @Override
    public void onCategoryStart(@NeverNull ScanCategory category) {
    }
}
