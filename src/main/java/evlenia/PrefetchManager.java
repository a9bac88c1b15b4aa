/*
 * Scans a list of URLs for downloads on a five-thread pool and groups the results by URL. start
 * resets the shared state and submits one UrlLoader, which turns each URL into ScanRequests and
 * queues the accepted ones on pending. It also submits five QueueWorkers, which poll that queue
 * and pass each request to recordEntry. recordEntry adds the resulting Download to groupsByUrl
 * and, for hidden URLs, to flaggedGroups. running lets stop end every loop, and loading tells
 * workers whether an empty queue is final.
 */
package evlenia;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PrefetchManager {
    public static int terminationTimeoutSeconds; // Seconds start() waits for the workers


    /**
     * Filled concurrently by the workers with downloads whose variant is 2 or below.
     */
    public ConcurrentHashMap<String, EntryGroup> groupsByUrl = new ConcurrentHashMap<>();
    /**
     * Holds only hidden requests' downloads, whatever their variant, so a download can sit in both
     * maps.
     */
    public ConcurrentHashMap<String, EntryGroup> flaggedGroups = new ConcurrentHashMap<>();

    /**
     * UrlLoader fills this queue and the workers drain it, and since it is unbounded, add never
     * blocks the loader.
     */
    public BlockingQueue<ScanRequest> pending = new LinkedBlockingQueue<>();
    /**
     * Created anew by each start and set to null by stop.
     */
    public ExecutorService executor;
    /**
     * start sets this and only stop clears it, and both loop classes leave once it is false.
     */
    public boolean running = false;
    public volatile boolean loading = false; // the UrlLoader is still queueing requests

    /**
     * recordEntry passes this to ScanRequest.scan, and it turns ready as soon as stop clears
     * running.
     */
    public Checkable2 cancelCheck = new Checkable2() {
        @Override
        public boolean isReady() {
            return !running;
        }
    };

    static {
        byte[] empty = {};
        ByteStringDecoder.decoder.encode(empty, new byte[]{});
        // Being static, a change to this wait applies to every manager.
        terminationTimeoutSeconds = 30;
    }


    /**
     * Runs on a worker thread: it scans one request and files the result only when its size is
     * positive, so a null download or a size of 0 leaves both maps untouched.
     */
    public static void recordEntry(PrefetchManager mgr, Context context, CacheKey2 cacheKey, ScanRequest request, LoadCallback3 callback, FetchListener2 listener) {
        long startTime = SystemClock.elapsedRealtime();

        Download download = ScanRequest.scan(context, request, cacheKey, callback, mgr.pending, listener, mgr.cancelCheck);

        if (download != null && download.sizeBytes > 0) {
            download.retryCount = 2;
            int variant = request.variant;
            download.level = variant;

            // Variants of 2 or below count as valid and permanent; variant 3, for example, gets
            // false for both and stays out of groupsByUrl.
            if (variant <= 2) {
                download.valid = true;
                download.permanent = true;
            } else {
                download.valid = false;
                download.permanent = false;
            }

            download.label = request.displayName(context);

            if (request.variant <= 2) {
                EntryGroup group = mgr.groupsByUrl.get(request.url);
                if (group == null) {
                    group = new EntryGroup();
                    mgr.groupsByUrl.put(request.url, group);
                }
                group.entries.add(download);
                // totalSize is the running sum of sizeBytes over the group's entries.
                group.totalSize += download.sizeBytes;
            }

            // A hidden request lands here whatever its variant.
            if (request.hidden) {
                EntryGroup group = mgr.flaggedGroups.get(request.url);
                if (group == null) {
                    group = new EntryGroup();
                    mgr.flaggedGroups.put(request.url, group);
                }
                group.entries.add(download);
                group.totalSize += download.sizeBytes;
            }
        }
    }


    /**
     * Blocks the calling thread until every task ends or terminationTimeoutSeconds elapse.
     */
    public void start(List<String> urls, HashMap<String, List<ScanRequest>> entriesMap, LoadCallback3 callback, boolean scanWithHidden, FetchListener2 listener) {
        // After one run running stays true, so a later start does nothing until stop is called.
        if (running) return;
        long startTime = SystemClock.elapsedRealtime();
        running = true;
        loading = true;
        // Clearing first keeps requests and groups from a previous run out of this one.
        pending.clear();
        groupsByUrl.clear();
        flaggedGroups.clear();

        // Five threads serve six tasks, so the last worker starts only after the loader or another
        // worker ends.
        executor = Executors.newFixedThreadPool(5);

        if (urls.size() > 0) {
            String label = urls.get(0);
        }

        try {
            ExecutorService svc = executor;
            if (svc != null && !svc.isShutdown()) {
                svc.execute(new UrlLoader(urls, entriesMap, scanWithHidden));
            }
            for (int i = 0; i < 5; i++) {
                svc = executor;
                if (svc != null && !svc.isShutdown()) {
                    svc.execute(new QueueWorker(callback, listener));
                }
            }
        } catch (Throwable t) {}

        // Wait for completion
        ExecutorService svc = executor;
        if (svc != null) {
            try {
                // shutdown lets queued and running tasks finish but accepts none further, and
                // awaitTermination then blocks this thread.
                svc.shutdown();
                if (!svc.awaitTermination(terminationTimeoutSeconds, TimeUnit.SECONDS)) {
                    // On timeout shutdownNow interrupts the tasks, and a worker waiting in poll
                    // then leaves its loop.
                    svc.shutdownNow();
                }
            } catch (Exception e) {
                // If this thread is interrupted while waiting, the pool is forced down too.
                svc.shutdownNow();
            }
        }

        long duration = SystemClock.elapsedRealtime() - startTime;
        int groupCount = groupsByUrl.size();
    }


    /**
     * Can run on another thread while start waits: clearing running ends the loops at their next
     * check, and shutdownNow interrupts waiting polls.
     */
    public void stop() {
        running = false;
        pending.clear();
        groupsByUrl.clear();
        flaggedGroups.clear();
        ExecutorService svc = executor;
        if (svc != null && !svc.isShutdown()) {
            try {
                svc.shutdownNow();
                executor = null;
            } catch (Exception e) {
                executor = null;
            }
        }
    }

    /**
     * Collects one URL's downloads together with the sum of their sizes.
     */
    public static class EntryGroup {
        public long totalSize = 0;
        public ConcurrentLinkedQueue<Download> entries = new ConcurrentLinkedQueue<>();
    }


    /*
     * ============================
     * Queue Worker
     * ============================
     */
    public class QueueWorker implements Runnable {
        public LoadCallback3 callback;
        public FetchListener2 options;

        public QueueWorker(LoadCallback3 callback, FetchListener2 options) {
            this.callback = callback;
            this.options = options;
        }

        @Override
        public void run() {
            // Each pass waits up to 300 ms; while loading is true an empty poll is retried, and
            // once it is false an empty poll ends the worker.
            while (running) {
                try {
                    ScanRequest request = pending.poll(300, TimeUnit.MILLISECONDS);
                    if (request == null) {
                        if (loading) continue;
                        break;
                    }

                    // Any failure on one request is swallowed so the worker goes on with the next.
                    try {
                        Context context = AppComponent.getContext();
                        // Context and selected volume are looked up afresh for every request.
                        CacheKey2 cacheKey = DatabaseProvider.getSelectedVolume(AppComponent.getContext());
                        PrefetchManager.recordEntry(PrefetchManager.this, context, cacheKey, request, callback, options);
                    } catch (Throwable t) {}

                } catch (InterruptedException e) {
                    break; // Interrupted
                }
            }
        }
    }


    /*
     * ============================
     * URL Loader
     * ============================
     */
    public class UrlLoader implements Runnable {
        public List<String> urls;
        public HashMap<String, List<ScanRequest>> entriesByUrl;
        public boolean recursive;

        public UrlLoader(List<String> urls, HashMap<String, List<ScanRequest>> entriesByUrl, boolean recursive) {
            this.urls = urls;
            this.entriesByUrl = entriesByUrl;
            this.recursive = recursive;
        }

        @Override
        public void run() {
            long startTime = SystemClock.elapsedRealtime();
            // With no input nothing is queued, and clearing loading still lets the workers finish.
            if (urls == null || entriesByUrl == null) {
                loading = false;
                return;
            }

            for (String url : urls) {
                try {
                    if (!running) break;

                    // Hidden is decided once per URL and stamped onto each of its requests.
                    boolean hidden = FilterRegistry.hiddenUrls.getValue().contains(url);

                    List<ScanRequest> requests = ScanRequest.buildRequests(AppComponent.getContext(), url);
                    // A null result counts as no fresh requests, so the caller's existing requests
                    // for this URL are still queued.
                    if (requests == null) requests = new ArrayList<>();

                    List<ScanRequest> existing = entriesByUrl.get(url);
                    // Runs before the existing list is appended so the combined list repeats no
                    // file, and it may delete entries from the caller's own map list.
                    removeDuplicates(requests, existing);

                    if (existing != null && existing.size() > 0) {
                        requests.addAll(existing);
                    }

                    for (ScanRequest request : requests) {
                        try {
                            if (!running) break;

                            if (request.state == 3) continue;

                            // With recursive set, only variants of 2 or below are queued, which
                            // are the ones recordEntry groups by URL.
                            if (recursive) {
                                if (request.variant > 2) continue;
                            }

                            if (!FilterPolicy.getInstance(AppComponent.getContext()).accepts(request, hidden)) continue;

                            // recordEntry files the download under these two values, so they must
                            // be set before queueing.
                            request.url = url;
                            request.hidden = hidden;
                            pending.add(request);

                        } catch (Throwable t) {}
                    }

                } catch (Throwable t) {}
            }
            // Cleared after the loop, including after a break on stop, so idle workers can exit.
            loading = false;
        }


        // Removes duplicates between request1 (incoming requests) and request2 (existing requests)
        public final void removeDuplicates(List<ScanRequest> request1, List<ScanRequest> request2) {
            Iterator<ScanRequest> it1 = request1.iterator();
            while (it1.hasNext()) {
                ScanRequest req1 = it1.next();
                // A null or empty existing list leaves every incoming request in place.
                if (request2 == null || request2.size() == 0) continue;

                Iterator<ScanRequest> it2 = request2.iterator();
                while (it2.hasNext()) {
                    ScanRequest req2 = it2.next();

                    ScanRequest.PathInfo pathInfo1 = req1.pathInfo;
                    ScanRequest.PathInfo pathInfo2 = req2.pathInfo;

                    if (pathInfo1 != null && pathInfo2 != null) {
                        String file1 = pathInfo1.file;
                        String file2 = pathInfo2.file;

                        // An equal file drops the incoming request, and break moves on to the next
                        // incoming one, so at most one removal happens per incoming request.
                        if (file1 != null && file1.equals(file2)) {
                            it1.remove(); // Remove duplicate from request1
                            break;
                        } else {
                            // Each file is compared with its own request's url followed by the
                            // same string that ByteStringDecoder produces.
                            String url1 = req1.url + ByteStringDecoder.decoder.encode(new byte[0], new byte[0]);
                            String url2 = req2.url + ByteStringDecoder.decoder.encode(new byte[0], new byte[0]);

                            // When either file does not start with its prefix, that pair is
                            // skipped.
                            if (file1 == null || file2 == null ||
                                    !file1.startsWith(url1) ||
                                    !file2.startsWith(url2)) {
                                continue;
                            }

                            // An existing request whose file equals its prefix is dropped first;
                            // only otherwise is an incoming one whose file equals its prefix
                            // dropped.
                            if (file2.equals(url2)) {
                                it2.remove(); // Remove duplicate from request2
                                break;
                            } else if (file1.equals(url1)) {
                                it1.remove(); // Remove duplicate from request1
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
