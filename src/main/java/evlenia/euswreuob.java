/*
 * Gives map entries value-based equality. Subclasses supply getKey and getValue, and equals,
 * hashCode and toString follow the Map.Entry rules. An entry therefore matches any other Map.Entry
 * with an equal key and value. setValue always throws UnsupportedOperationException.
 */
package evlenia;

import java.util.Map;
import java.util.Objects;

/** Base of a map entry: equal to any entry with equal key and value (Guava's AbstractMapEntry). */
public abstract class euswreuob<K, V> implements Map.Entry<K, V> {
    @Override
    public V setValue(V value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
        return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        K key = getKey();
        V value = getValue();
        // Null parts hash as 0, so key "a" with a null value gives 97.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
