/*
 * Static factories for java.util.concurrent atomic reference holders and arrays, covering empty,
 * preset and array-initialised forms.
 */
package evlenia;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

@PlatformSpecific
@CollectionApi
public final class AtomicUtils {
    /**
     * Every slot of the new array starts as null.
     */
    public static <E> AtomicReferenceArray<E> createArray(int length) {
        return new AtomicReferenceArray<>(length);
    }

    public static <V> AtomicReference<V> createEmptyReference() {
        return new AtomicReference<>();
    }

    public static <V> AtomicReference<V> createReference(@NullableValue V v) {
        return new AtomicReference<>(v);
    }

    /**
     * The new array takes the same length as elements and starts with copies of its entries.
     */
    public static <E> AtomicReferenceArray<E> createArray(E[] elements) {
        return new AtomicReferenceArray<>(elements);
    }
}
