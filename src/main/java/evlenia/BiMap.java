/*
 * Declares a two-way map contract: put, forcePut and putAll take key-value pairs, inverse gives a
 * map from values back to keys, and values is a Set.
 */
package evlenia;

import java.util.Map;
import java.util.Set;

@GwtCompatible
@CompatibilityMarker
public interface BiMap<K, V> extends Map<K, V> {

    @ApiMarker3
    @IgnorableReturnMarker
    V forcePut(@NullnessMarker K key, @NullnessMarker V value);

    @Override
    @ApiMarker3
    @IgnorableReturnMarker
    V put(@NullnessMarker K key, @NullnessMarker V value);

    @Override
    void putAll(Map<? extends K, ? extends V> map);

    BiMap<V, K> inverse();

    @Override
    Set<V> values();
}
