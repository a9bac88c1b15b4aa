/*
 * Abstract multimap whose constructor passes its map of keys to value collections straight to the
 * superclass.
 */
package evlenia;

import java.util.Collection;
import java.util.Map;

@GwtSupport(emulated = true)
public abstract class CollectionMultimap<K, V> extends MapBasedMultimap<K, V> {
  public CollectionMultimap(Map<K, Collection<V>> map) {
    super(map);
  }
}
