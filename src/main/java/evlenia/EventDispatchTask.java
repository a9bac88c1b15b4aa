/*
 * Walks the given PreloadItems while holding ScanLock.LOCK, fetches each item's CacheEntry list
 * from EntryRegistry, marks entry types in EntryTracker, and passes path lists to a PathListener
 * for types 134 and 135. It adds up entry sizes and reports each path of an entry, with that
 * entry's size, to the ProgressCallback held through a SoftReference in state. However the walk
 * ends, whether it finishes, sees state.cancelled, or throws, invoke reports the running total and
 * the cancelled flag through onFinished. Cancellation is checked before each item and each entry,
 * so it takes effect at the next entry.
 */
package evlenia;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Objects;

public final class EventDispatchTask extends LambdaBase implements Invokable {
    public final PreloadManager2 state;
    public final Context context;
    public final ArrayList<PreloadItem> items;

    @Override
    public Object invoke() {
        PreloadManager2 state = this.state;
        Context context = this.context;
        ArrayList<PreloadItem> items = this.items;
        Objects.requireNonNull(state);
        long totalSize = 0L;
        try {
            ScanLock instance = ScanLock.INSTANCE;
            // The lock is held for the whole walk, including the listener and callback calls, so
            // another thread waiting on ScanLock.LOCK blocks until the scan finishes or is
            // cancelled.
            synchronized (ScanLock.LOCK) {
                outer:
                for (PreloadItem item : items) {
                    if (state.cancelled) {
                        break;
                    }
                    ArrayList<CacheEntry> entries = EntryRegistry.INSTANCE.getEntries(item);
                    // Items with a null or empty entry list add nothing to the total and report no
                    // paths.
                    if (entries != null && !entries.isEmpty()) {
                        for (CacheEntry entry : entries) {
                            if (state.cancelled) {
                                // The labelled break leaves both loops, so a cancel seen partway
                                // through an item's entries also skips the remaining items.
                                break outer;
                            }
                            EntryTracker tracker = EntryTracker.INSTANCE;
                            // Every entry marks its own type; types 101 and 124 also mark each
                            // other, so meeting either one marks both.
                            tracker.mark(entry.type);
                            int type = entry.type;
                            if (type == 101) {
                                tracker.mark(124);
                            } else if (type == 124) {
                                tracker.mark(101);
                            } else if (type == 127) {
                                // Type 127 resets the tracker and clears SessionCache.current,
                                // while type 105 only resets the tracker.
                                tracker.reset();
                                SessionCache.current = null;
                            } else if (type == 105) {
                                tracker.reset();
                            } else if (type == 134 || type == 135) {
                                // For types 134 and 135, collectPaths is called here for the
                                // listener and again below for the progress callback, so it runs
                                // twice for each such entry.
                                ArrayList<String> paths = state.collectPaths(context, entry);
                                try {
                                    PathListener listener = ListenerRegistry.getInstance().getListener();
                                    if (listener != null) {
                                        if (entry.type == 134) {
                                            listener.onPrimaryPaths(paths);
                                        } else {
                                            listener.onSecondaryPaths(paths);
                                        }
                                    }
                                } catch (Throwable ignored) {
                                    // listener failures do not stop the scan
                                }
                            }
                            // The size counts once per entry, however many paths it has: an entry
                            // of size 500 with three paths adds 500 to the total but calls onItem
                            // three times, each with 500.
                            totalSize += entry.size;
                            for (String path : state.collectPaths(context, entry)) {
                                long size = entry.size;
                                SoftReference<ProgressCallback> ref = state.callbackRef;
                                // A missing or collected callback only skips the per-path report;
                                // the entry's size is already in the total.
                                if (ref == null) {
                                    continue;
                                }
                                ProgressCallback callback = ref.get();
                                if (callback == null) {
                                    continue;
                                }
                                callback.onItem(path, size);
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // the total gathered so far is still reported below
        }
        SoftReference<ProgressCallback> ref = this.state.callbackRef;
        // Unlike the loop, which just skips a null reference, the final report passes the
        // reference through NullChecks.checkNotNull before it is used.
        NullChecks.checkNotNull(ref);
        ProgressCallback callback = ref.get();
        if (callback != null) {
            callback.onFinished(TaskKind.DEFAULT, totalSize, this.state.cancelled);
        }
        // The result carries no data; the work is done through the tracker, the listener and the
        // callback.
        return VoidResult.INSTANCE;
    }

    public EventDispatchTask(PreloadManager2 state, Context context, ArrayList<PreloadItem> items) {
        super(0);
        this.state = state;
        this.context = context;
        this.items = items;
    }
}
