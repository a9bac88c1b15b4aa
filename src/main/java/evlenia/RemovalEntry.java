/*
 * Immutable key/value pair that also records the EvictionReason for a removal. The cause is passed
 * through Checks.notNull at construction, and wasEvicted delegates to it. create is a static
 * factory that does the same as the constructor.
 */
package evlenia;

import com.google.common.annotations.GwtCompatible;
import java.util.AbstractMap;

@Immutable2
@GwtCompatible
public final class RemovalEntry<K, V> extends AbstractMap.SimpleImmutableEntry<K, V> {
    private static final long serialVersionUID = 0L;
    private final EvictionReason cause;

    public RemovalEntry(@IgnorableReturnMarker K key, @IgnorableReturnMarker V value, EvictionReason cause) {
        super(key, value);
        this.cause = Checks.notNull(cause);
    }

    public static <K, V> RemovalEntry<K, V> create(
            @IgnorableReturnMarker K key, @IgnorableReturnMarker V value, EvictionReason cause) {
        return new RemovalEntry<>(key, value, cause);
    }

    public EvictionReason getCause() {
        return cause;
    }

    public boolean wasEvicted() {
        return cause.wasEvicted();
    }
}
