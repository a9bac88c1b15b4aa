/*
 * Process-wide static map from string keys to CacheEntry objects. getOrCreate returns the stored
 * entry for a key, or builds one with CacheEntry.of and stores it on the first request.
 */
package evlenia;

import java.util.concurrent.ConcurrentHashMap;

public class ResultCache2 {
    public static final ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>();

    public static CacheEntry getOrCreate(String key) {
        CacheEntry idx = entries.get(key);
        if (idx == null) {
            idx = CacheEntry.of(key);
            entries.put(key, idx);
        }

        return idx;
    }
}
