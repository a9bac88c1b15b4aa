/*
 * Live set view of the single value stored under one key of a map. Each call re-reads
 * map.get(key), so the set has size 1 while a non-null value is present and size 0 otherwise.
 */
package evlenia;

import java.util.AbstractSet;
import java.util.Map;

@DefaultNonNull
public final class SingleValueSet<E> extends AbstractSet<E> {
    public final Map<?, E> map;
    public final Object key;

    public SingleValueSet(Map<?, E> map, Object key) {
        this.map = Checks.notNull(map);
        this.key = Checks.notNull(key);
    }

    @Override
    public UnmodifiableIterator<E> iterator() {
        // The iterator captures the value when it is created and does not follow later changes to
        // the map.
        E value = getValue();
        return (value == null) ? IteratorUtils.<E>emptyIterator() : IteratorUtils.singletonIterator(value);
    }

    @Override
    public int size() {
        return getValue() == null ? 0 : 1;
    }

    @Override
    public boolean contains(@IgnorableReturnMarker Object o) {
        E v = getValue();
        return v != null && v.equals(o);
    }

    @IgnorableReturnMarker
    public final E getValue() {
        return map.get(key);
    }
}
