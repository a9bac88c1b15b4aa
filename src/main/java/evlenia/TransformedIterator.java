/*
 * Adapts a backing ListIterator in both directions. Moves and indices go straight to the backing
 * iterator, and each element that is read passes through transform. set and add are refused.
 */
package evlenia;

import java.util.ListIterator;

/** A list iterator that hands out transform(element) of a backing list iterator (Lists' transformed views). */
public abstract class TransformedIterator<F, T> extends TransformIterator<F, T> implements ListIterator<T> {

    public TransformedIterator(ListIterator<? extends F> source) {
        super(source);
    }

    public final ListIterator<? extends F> backing() {
        // The cast holds because the constructor accepts only a ListIterator as its source.
        return (ListIterator<? extends F>) source;
    }

    @Override
    public abstract T transform(F from);

    @Override
    public final boolean hasPrevious() {
        return backing().hasPrevious();
    }

    @Override
    public final T previous() {
        // transform runs again on every step, so moving back and forth re-transforms the same
        // element.
        return transform(backing().previous());
    }

    @Override
    public final int nextIndex() {
        return backing().nextIndex();
    }

    @Override
    public final int previousIndex() {
        return backing().previousIndex();
    }

    @Override
    public void set(T element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(T element) {
        throw new UnsupportedOperationException();
    }
}
