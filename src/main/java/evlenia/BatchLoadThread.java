/*
 * Background thread that scans each key in a list through a FileScanner, stores every key's
 * results in the scanner's shared map, then notifies and removes every waiter registered on the
 * scanner. Clearing the scanner's running flag ends the loop early, and results already stored
 * stay in the map. Errors are swallowed, but scanThread is reset and the waiters are notified
 * either way.
 */
package evlenia;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class BatchLoadThread
extends Thread {
    public final FileScanner loader;
    public final LoadCallback3 listener;
    public final Context context;
    public final List items;
    public final ScanCategory callback;
    public final FileScanner.ScanFilter filter;

    @Override
    public void run() {
        FileScanner downloadManager = this.loader;
        Context context = this.context;
        List list = this.items;
        HashMap<String, List<Download>> hashMap = downloadManager.resultsByPath;
        FileScanner.ScanFilter scanFilter = this.filter;
        Objects.requireNonNull(downloadManager);
        try {
            if (list != null) {
                for (CacheKey2 cacheKey : (List<CacheKey2>) list) {
                    // The flag is read once per item, so a stop takes effect only between folder
                    // scans, not during one.
                    if (!downloadManager.running) break;
                    List list2 = downloadManager.scanFolder(context, cacheKey, scanFilter);
                    // The map is shared with other threads, so each write takes its lock; a
                    // repeated name overwrites the earlier list.
                    synchronized (hashMap) {
                        hashMap.put(cacheKey.name, list2);
                    }
                }
            }
            // Runs after the loop, including when it stopped early, but is skipped if any scan
            // threw.
            PageRecordStore.clear(this.context);
        }
        catch (Throwable ignored) {
            // scan errors are dropped; listeners are still notified below
        }
        // Cleared before the waiters are woken, so code they run already sees scanThread as null.
        this.loader.scanThread = null;
        synchronized (this.loader.listeners) {
            for (ScanWaiter callback : this.loader.listeners) {
                synchronized (callback) {
                    callback.onComplete();
                }
            }
            this.loader.listeners.clear();
        }
    }

    public BatchLoadThread(FileScanner fileScanner, String string, Context context, List list, FileScanner.ScanFilter scanFilter, LoadCallback3 loadListener22, ScanCategory scanCallback) {
        super(string);
        this.loader = fileScanner;
        this.context = context;
        this.items = list;
        this.filter = scanFilter;
        this.listener = loadListener22;
        this.callback = scanCallback;
    }
}
