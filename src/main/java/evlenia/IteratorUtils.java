package evlenia;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

/** Iterator helpers of the Guava-style collections (Lists). */
public final class IteratorUtils {

    /** Adds every remaining element; true if the collection changed. */
    public static <T> boolean addAll(Collection<T> addTo, Iterator<? extends T> iterator) {
        boolean wasModified = false;
        while (iterator.hasNext()) {
            wasModified |= addTo.add(iterator.next());
        }
        return wasModified;
    }

    /** True if both iterators hold equal elements in the same order and run out together. */
    public static boolean elementsEqual(Iterator<?> iterator1, Iterator<?> iterator2) {
        while (iterator1.hasNext()) {
            if (!iterator2.hasNext() || !Objects.equals(iterator1.next(), iterator2.next())) {
                return false;
            }
        }
        return !iterator2.hasNext();
    }

    /** An iterator over no elements. */
    public static <T> UnmodifiableIterator<T> emptyIterator() {
        return singletonIterator(null, false);
    }

    /** An iterator over the one value. */
    public static <T> UnmodifiableIterator<T> singletonIterator(T value) {
        return singletonIterator(value, true);
    }

    private static <T> UnmodifiableIterator<T> singletonIterator(final T value, final boolean present) {
        return new UnmodifiableIterator<T>() {
            boolean done = !present;

            @Override
            public boolean hasNext() {
                return !done;
            }

            @Override
            public T next() {
                if (done) throw new java.util.NoSuchElementException();
                done = true;
                return value;
            }
        };
    }
}
