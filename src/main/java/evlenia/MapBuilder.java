/*
 * A fluent builder that fills a hash map, presized from the given count, and returns it as a
 * read-only map.
 */
package evlenia;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {

    public final Map<K, V> map;

    public MapBuilder(int size) {
        map = CollectionUtils.newHashMap(size);
    }

    public Map<K, V> build() {
        // An empty map yields the shared immutable empty map. Otherwise the result is a view, so
        // later put calls on this builder still show through it.
        if (map.size() == 0) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(map);
    }

    public static <K, V> MapBuilder<K, V> builder(int size) {
        return new MapBuilder<>(size);
    }

    public MapBuilder<K, V> put(K key, V value) {
        map.put(key, value);
        return this;
    }

    public MapBuilder<K, V> putAll(Map<K, V> keysValues) {
        map.putAll(keysValues);
        return this;
    }
}
