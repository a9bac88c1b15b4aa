/*
 * Keeps process-wide sets of seen and pending keys and a list of timestamps, all static and
 * reached through INSTANCE. Each method locks only the collection it touches, so work on one
 * collection does not wait on another, and each add skips a value that is already present.
 */
package evlenia;

import java.util.ArrayList;
import java.util.HashSet;

public final class KeyCache {
    @NeverNull
    public static final KeyCache INSTANCE = new KeyCache();

    @NeverNull
    public static final HashSet<String> seenKeys = new HashSet<>();

    @NeverNull
    public static final HashSet<String> pendingKeys = new HashSet<>();

    @NeverNull
    public static final ArrayList<Long> timestamps = new ArrayList<>();

    public final boolean isSeenKey(@NeverNull String key) {
        HashSet<String> value = seenKeys;
        synchronized (value) {
            return value.contains(key);
        }
    }

    public final void markSeen(@NeverNull String key) {
        HashSet<String> value = seenKeys;
        synchronized (value) {
            if (!value.contains(key)) {
                value.add(key);
            }
        }
    }

    public final void addTimestamp(long value) {
        ArrayList<Long> list = timestamps;
        synchronized (list) {
            // An ArrayList allows duplicates, so this contains check is what keeps each timestamp
            // once, and it scans the whole list.
            if (!list.contains(Long.valueOf(value))) {
                list.add(Long.valueOf(value));
            }
        }
    }

    public final void addPendingKey(@NeverNull String key) {
        HashSet<String> value = pendingKeys;
        synchronized (value) {
            if (!value.contains(key)) {
                value.add(key);
            }
        }
    }

    public final boolean isPendingKey(@NeverNull String key) {
        HashSet<String> value = pendingKeys;
        synchronized (value) {
            return value.contains(key);
        }
    }
}
