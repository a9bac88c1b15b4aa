/*
 * Base for iterators whose remove is final and always throws UnsupportedOperationException, so
 * subclasses supply only hasNext and next.
 */
package evlenia;

import java.util.Iterator;

@GwtCompatible
@CompatibilityMarker
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Deprecated
    @DoNotCall("Always throws UnsupportedOperationException")
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
