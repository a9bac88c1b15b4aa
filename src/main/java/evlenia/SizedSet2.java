/*
 * Base for mutable sets: subclasses report their count through getSize, which size always returns,
 * and must implement add.
 */
package evlenia;

import java.util.AbstractSet;
import java.util.Set;

@Since(
        version = "1.1"
)
public abstract class SizedSet2<E> extends AbstractSet<E> implements Set<E>, MutableSetMarker {
    public abstract int getSize();

    @Override
    public abstract boolean add(E element);

    @Override
    public final int size() {
        return this.getSize();
    }
}
