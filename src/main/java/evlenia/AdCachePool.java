package evlenia;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Loaded ads that lost a waterfall, by network placement id, until a later load of that source takes them. */
public final class AdCachePool {
    private static final AdCachePool instance = new AdCachePool();
    private final Map<String, AdCacheEntry> entries = new ConcurrentHashMap<>();

    public static AdCachePool getInstance() {
        return instance;
    }

    public void put(String placementId, AdCacheEntry entry) {
        if (placementId != null && entry != null) {
            entries.put(placementId, entry);
        }
    }

    /** Takes the cached ad out of the pool; an expired one is dropped. */
    public AdCacheEntry get(String placementId) {
        AdCacheEntry entry = placementId == null ? null : entries.remove(placementId);
        return entry != null && entry.isValid() ? entry : null;
    }
}
