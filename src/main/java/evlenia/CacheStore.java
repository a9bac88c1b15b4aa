/*
 * Tracks EngineJob entries under CacheKey3 keys in two HashMaps. Storing and removing pick the map
 * from the job's own isPersistent flag, while reading picks it from the caller's flag.
 */
package evlenia;

import androidx.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class CacheStore {
    public final Map<CacheKey3, EngineJob<?>> transientEntries = new HashMap<>();
    public final Map<CacheKey3, EngineJob<?>> persistentEntries = new HashMap<>();

    public void putEntry(CacheKey3 key, EngineJob<?> resourceRef) {
        this.getEntries(resourceRef.isPersistent()).put(key, resourceRef);
    }

    /**
     * Passing true searches only the persistent map and false only the transient one, so a key
     * held in the other map yields null.
     */
    public EngineJob<?> getEntry(CacheKey3 key, boolean includePersistent) {
        return this.getEntries(includePersistent).get(key);
    }

    public void removeEntry(CacheKey3 key, EngineJob<?> entry) {
        Map entries = this.getEntries(entry.isPersistent());
        // Removes the key only when its stored job equals the given one, so a newer job put under
        // the same key survives removal of an older one.
        if (entry.equals(entries.get(key))) {
            entries.remove(key);
        }

    }

    @VisibleForTesting
    public Map<CacheKey3, EngineJob<?>> getTransientEntries() {
        return Collections.unmodifiableMap(this.transientEntries);
    }

    public final Map<CacheKey3, EngineJob<?>> getEntries(boolean persistent) {
        return persistent ? this.persistentEntries : this.transientEntries;
    }
}
