/*
 * An abstract multimap base that keeps each key's values as a collection in the given map.
 */
package evlenia;

import java.util.Collection;
import java.util.Map;

public abstract class MapBasedMultimap<K, V> {
    public final Map<K, Collection<V>> map;

    public MapBasedMultimap(Map<K, Collection<V>> map) {
        this.map = map;
    }
}
