/*
 * Runs on its own thread and fills one LoadResult for a URL list by trying several sources in
 * turn: a fresh cache, then PageFetcher, then the repository's loadAll, then EntryLoader. Each
 * later source is tried only while the result still has no items. State is shared with
 * DataRepository through its running, fetching and waiting flags, its finished check, its merge
 * lock and its notifier. Each path that gets past the URL check ends by clearing the running flag
 * and calling notifyChanged while holding the notifier's monitor.
 */
package evlenia;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The constructor stores the repository and URL list; start() runs the whole load once on this
 * thread.
 */
public class CatalogLoader extends Thread {
    public final DataRepository manager;
    public final List urls;

    @Override
    public void run() {
        List list = this.urls;
        // With a null or empty list the thread returns at once, without touching any repository
        // flag or the notifier.
        if (list != null && !list.isEmpty()) {
            boolean cacheAvailable = DataRepository.isFresh(this.manager, this.urls);
            // The set drops duplicate URLs for the PageFetcher call only. For example, [a, a, b]
            // becomes {a, b}, while loadAll and EntryLoader still get this.urls as given.
            HashSet targetUrls = new HashSet<>(this.urls);
            LoadResult result = null;
            if (cacheAvailable) {
                result = DataRepository.loadCached(this.manager, this.urls);
            }
            // A cache hit is judged by entries, not items. A hit notifies, clears the running flag
            // and returns before the fetching and waiting flags are set.
            if (result != null && result.entries != null && result.entries.size() > 0) {
                if (DataRepository.isDebug()) {
                    Log.i(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                            DecoderUtil.decode(new byte[]{}, new byte[]{}) + result.entries.size());
                }

                synchronized (DataRepository.getNotifier(this.manager)) {
                    DataRepository.getNotifier(this.manager).notifyChanged();
                }
                DataRepository.setRunning(this.manager, false);
                return;
            }
            // Without a usable cached result, an empty result with code 3 is built. A cached
            // result that was non-null but had no entries is kept and filled in below.
            if (result == null) {
                result = new LoadResult();
                result.resultCode = 3;
                result.items = new ArrayList();
                result.entries = new ConcurrentHashMap<>();
            }
            // The merge happens under the repository's merge lock, before any network work starts.
            synchronized (DataRepository.getMergeLock(this.manager)) {
                DataRepository.mergeInto(this.manager, this.urls, result);
            }

            long startTime = SystemClock.elapsedRealtime();
            LoadResult loadResult = null;
            // Any Throwable from the fetch is logged only in debug builds and swallowed, so the
            // fallback stages below still run.
            try {
                loadResult = PageFetcher.fetch(this.manager.context, new ArrayList<>(targetUrls));
                if (DataRepository.isDebug()) {
                    Log.i(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                            DecoderUtil.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime));
                }
                // Fetched items are appended only if there is at least one and the repository has
                // not finished. putAll overwrites entries whose keys already exist.
                if (loadResult != null && loadResult.items != null && loadResult.items.size() > 0
                        && !DataRepository.isFinished(this.manager)) {
                    result.items.addAll(loadResult.items);
                    result.entries.putAll(loadResult.entries);
                    // Timestamps use elapsedRealtime, which counts from boot and is not wall-clock
                    // time.
                    result.timestamp = SystemClock.elapsedRealtime();
                    if (DataRepository.isDebug()) {
                        Log.i(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                                DecoderUtil.decode(new byte[]{}, new byte[]{}) + loadResult.entries.size());
                    }

                    synchronized (DataRepository.getNotifier(this.manager)) {
                        DataRepository.getNotifier(this.manager).notifyChanged();
                    }

                }
            } catch (Throwable th) {
                if (DataRepository.isDebug()) {
                    Log.e(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                            DecoderUtil.decode(new byte[]{}, new byte[]{}), th);
                }
            }
            // Cleared whether the fetch returned normally or threw.
            DataRepository.setFetching(this.manager, false);
            if (DataRepository.isDebug()) {
                Log.i(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                        DecoderUtil.decode(new byte[]{}, new byte[]{}) + result.items.size());
            }
            // The second stage runs only when nothing was found so far and SyncScheduler is not
            // media-scanning. It sets the waiting flag, which is cleared near the end.
            if (result.items.size() == 0 && !SyncScheduler.getInstance().mediaScanning) {
                DataRepository.setWaiting(this.manager, true);
                long startTime2 = SystemClock.elapsedRealtime();
                // loadResult keeps the previous value if this call fails
                try {
                    loadResult = this.manager.loadAll(this.urls);
                } catch (Throwable th2) {
                    if (DataRepository.isDebug()) {
                        Log.e(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                                DecoderUtil.decode(new byte[]{}, new byte[]{}), th2);
                    }
                }
                if (DataRepository.isDebug()) {
                    Log.i(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                            DecoderUtil.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime2));
                }
                if (loadResult != null && loadResult.items != null && loadResult.items.size() > 0) {
                    // The finished check guards only the merge. lastResult and the service start
                    // below still happen once loadAll returns items.
                    if (!DataRepository.isFinished(this.manager)) {
                        result.items.addAll(loadResult.items);
                        result.entries.putAll(loadResult.entries);
                        result.timestamp = SystemClock.elapsedRealtime();
                    }
                    if (DataRepository.isDebug()) {
                        Log.i(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                                DecoderUtil.decode(new byte[]{}, new byte[]{}) + loadResult.entries.size());
                    }

                    // Stores the raw loadAll result, not the merged result, in the static field.
                    DataRepository.lastResult = loadResult;
                    // When the config supplies a service class, it is started with an action and
                    // an int extra of 2. Any Exception from startService is logged in debug builds
                    // and ignored.
                    Class mediaScanService = ConfigProvider.getInstance().getServiceClass();
                    if (mediaScanService != null) {
                        Intent intent = new Intent(this.manager.context, mediaScanService);
                        intent.setAction(DecoderUtil.decode(new byte[]{}, new byte[]{}));
                        intent.putExtra(DecoderUtil.decode(new byte[]{}, new byte[]{}), 2);
                        try {
                            this.manager.context.startService(intent);
                        } catch (Exception e2) {
                            if (DataRepository.isDebug()) {
                                Log.e(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                                        DecoderUtil.decode(new byte[]{}, new byte[]{}), e2);
                            }
                        }
                    }
                }
            }
            // The last stage does not check mediaScanning; it depends only on the result being
            // empty and the repository not having finished.
            if (result.items.size() == 0 && !DataRepository.isFinished(this.manager)) {
                long startTime3 = SystemClock.elapsedRealtime();
                // loadResult keeps the previous value if this call fails
                try {
                    loadResult = EntryLoader.loadEntries(this.manager.context, this.urls);
                } catch (Throwable th3) {
                    if (DataRepository.isDebug()) {
                        Log.e(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                                DecoderUtil.decode(new byte[]{}, new byte[]{}), th3);
                    }
                }
                if (DataRepository.isDebug()) {
                    Log.i(DecoderUtil.decode(new byte[]{}, new byte[]{}),
                            DecoderUtil.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime3));
                }
                if (loadResult != null && loadResult.items != null && loadResult.items.size() > 0 && !DataRepository.isFinished(this.manager)) {
                    result.items.addAll(loadResult.items);
                    result.entries.putAll(loadResult.entries);
                    result.timestamp = SystemClock.elapsedRealtime();
                }
            }
            // Both flags are cleared and listeners notified whether or not any stage found items.
            DataRepository.setRunning(this.manager, false);
            DataRepository.setWaiting(this.manager, false);
            synchronized (DataRepository.getNotifier(this.manager)) {
                DataRepository.getNotifier(this.manager).notifyChanged();
            }
        }
    }

    /**
     * The name is passed to Thread as the thread name. The list is stored by reference.
     */
    public CatalogLoader(DataRepository threadManager, String str, List list) {
        super(str);
        this.manager = threadManager;
        this.urls = list;
    }
}
