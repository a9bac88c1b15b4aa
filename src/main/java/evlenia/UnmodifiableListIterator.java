/*
 * Base for list iterators that reject add and set with UnsupportedOperationException. The final
 * overrides stop subclasses from re-enabling either operation.
 */
package evlenia;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends BaseIterator<E> implements ListIterator<E> {

    @Deprecated
    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
