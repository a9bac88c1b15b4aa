/*
 * Holds one key and one value as a read-only, serializable entry; both fields are final and are
 * set only by the constructor.
 */
package evlenia;

import com.google.common.annotations.GwtCompatible;
import java.io.Serializable;

@bur
@GwtCompatible(
        serializable = true
)
public class rbroeubw<K, V> extends euswreuob<K, V> implements Serializable {
    @brto
    public final K key;
    @brto
    public final V value;
    private static final long serialVersionUID = 0L;

    public rbroeubw(@brto K key, @brto V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    @brto
    public final K getKey() {
        return this.key;
    }

    @Override
    @brto
    public final V getValue() {
        return this.value;
    }

    @Override
    @brto
    public final V setValue(@brto V value) {
        // Always throws, so the value cannot be replaced after construction.
        throw new UnsupportedOperationException();
    }
}
