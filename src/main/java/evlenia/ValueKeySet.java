/*
 * Iteration scans every map entry and yields the keys whose value equals the stored value, so a
 * full pass is linear in the map's size. contains instead does a single map lookup. The
 * constructor runs both map and value through Checks.notNull, so value.equals is called on a
 * non-null receiver.
 */
package evlenia;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Set view of the keys of a map whose value equals the given value.
 */
@brooo
public abstract class ValueKeySet<E> extends AbstractSet<E> {
  public final Map<E, ?> map;
  public final Object value;

  public ValueKeySet(Map<E, ?> map, Object value) {
    this.map = Checks.notNull(map);
    this.value = Checks.notNull(value);
  }

  @Override
  public Iterator<E> iterator() {
    final Iterator<? extends Map.Entry<E, ?>> entries = map.entrySet().iterator();
    return new AbstractIterator<E>() {
      @Override
      @twusr
      public E computeNext() {
        while (entries.hasNext()) {
          Map.Entry<E, ?> entry = entries.next();
          if (value.equals(entry.getValue())) {
            return entry.getKey();
          }
        }
        // Called only after every entry has been checked, which ends the iteration.
        return endOfData();
      }
    };
  }

  public static Object getValue(ValueKeySet<?> valueKeySet) {
    return valueKeySet.value;
  }

  @Override
  public boolean contains(@twusr Object o) {
    // Keys absent from the map give null from get, and value.equals(null) is false, so they are
    // not contained.
    return value.equals(map.get(o));
  }
}
