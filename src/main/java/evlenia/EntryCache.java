/*
 * A process-wide map from string keys to timestamped entries, reached through a holder that
 * creates the single instance on first access.
 */
package evlenia;

import java.util.concurrent.ConcurrentHashMap;

public class EntryCache {
    public static class EntryCacheHolder {
        public static final EntryCache INSTANCE = new EntryCache();
    }

    public final ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>();

    public static class CacheEntry {
        public long timestamp = 0L;
    }
}
