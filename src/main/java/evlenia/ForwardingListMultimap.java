/*
 * Passes every ListMultimap call on to delegate(), narrowing get, removeAll and replaceValues to
 * return List so callers keep value order and duplicates.
 */
package evlenia;

import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.ListMultimap;

import java.util.List;

@GwtCompatible
@CompatibilityMarker
public abstract class ForwardingListMultimap<K, V> extends ForwardingMultimap<K, V>
    implements ListMultimap<K, V> {

    /**
     * Every forwarded method calls delegate() again, so each call should return the same backing
     * map.
     */
    @Override
    public abstract ListMultimap<K, V> delegate();

    @Override
    public List<V> get(@Nullable K key)
    {
        return delegate().get(key);
    }

    @ApiMarker3
    @Override
    public List<V> removeAll(@IgnorableReturnMarker Object key)
    {
        return delegate().removeAll(key);
    }

    @ApiMarker3
    @Override
    public List<V> replaceValues(@Nullable K key, Iterable<? extends V> values)
    {
        return delegate().replaceValues(key, values);
    }
}
