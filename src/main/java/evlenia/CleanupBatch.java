/*
 * Batches cleaned paths and their byte totals, handing them to LoadFailure on the main handler at
 * most about once per 100 ms instead of per path. reset must run first for a cleaning pass: it
 * clears pending state and records the start time that onResult uses for the elapsed duration.
 * addPath accumulates and schedules flushes, and onResult reports the outcome. For FINISHED,
 * finish posts one last flush of leftovers, clears the cleaning flag and calls onComplete.
 */
package evlenia;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class CleanupBatch implements CleanupCallback {
    public final LoadFailure loadFailure;
    @NonNull
    public final CopyOnWriteArrayList<String> pendingPaths;
    @NonNull
    public AtomicLong pendingBytes;
    public final long flushIntervalMs;
    public long lastFlushTime;
    public long startTime;

    public CleanupBatch(LoadFailure loadFailure) {
        this.loadFailure = loadFailure;
        // With this 100 ms interval, paths added at 1000, 1050 and 1150 ms post flushes at 1000
        // and 1150; the 1050 entry only accumulates.
        this.flushIntervalMs = 100L;
        this.pendingPaths = new CopyOnWriteArrayList<>();
        this.pendingBytes = new AtomicLong(0L);
    }

    @Override
    public void reset() {
        // Zero makes the next addPath always post a flush, since the current time minus zero
        // exceeds the interval.
        this.lastFlushTime = 0L;
        this.pendingPaths.clear();
        this.pendingBytes.set(0L);
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void flush(@NonNull List<String> paths, long bytes) {
        this.loadFailure.onBatch(paths, bytes);
        // Callers pass pendingPaths itself, so onBatch must be done with the list before this
        // clear empties it.
        this.pendingPaths.clear();
        this.pendingBytes.set(0L);
    }


    @Override
    public void onResult(@NonNull ScanOutcome outcome, long bytes, boolean completed) {
        StorageVolumes.VolumeFinder finder = StorageVolumes.finder;
        AppComponent.impl.getContext();
        CacheKey2 volume = finder.getExternalVolume();
        LabeledTimeRange attributes;
        long volumeStart;
        // volumeStart falls back to 0 when no external volume is found or it carries no
        // attributes.
        if (volume != null && (attributes = volume.attributes) != null) {
            volumeStart = attributes.start;
        } else {
            volumeStart = 0L;
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        ScanReporter reporter = AdScheduler.reporter;
        if (reporter != null) {
            reporter.reportResult(
                    ScanCategory.UNKNOW,
                    AppComponent.getCleanCancelled(),
                    outcome, elapsed, bytes, volumeStart);
        }
        // Only FINISHED leads to finish, with cancelled false; other outcomes are reported but end
        // nothing here.
        if (outcome == ScanOutcome.FINISHED) {
            this.finish(bytes, false);
        }
    }

    @Override
    public void addPath(@NonNull String path, long bytes) {
        long now = System.currentTimeMillis();
        if (now - lastFlushTime > flushIntervalMs) {
            lastFlushTime = now;
            pendingPaths.add(path);
            pendingBytes.addAndGet(bytes);
            // The posted flush reads pendingBytes when it runs, so bytes added between posting and
            // running are included.
            MainHandlerHolder.getMainHandler().post(() -> flush(pendingPaths, pendingBytes.get()));
        } else {
            pendingPaths.add(path);
            pendingBytes.addAndGet(bytes);
        }
    }

    @Override
    public void finish(long bytes, boolean cancelled) {
        MainHandlerHolder.getMainHandler().post(() -> {
            // Skips an empty onBatch when the last periodic flush already drained everything.
            if (!pendingPaths.isEmpty()) {
                flush(pendingPaths, pendingBytes.get());
            }
            AppComponent.impl.setCleaning(false);
            loadFailure.onComplete(bytes, cancelled);
        });
    }
}
