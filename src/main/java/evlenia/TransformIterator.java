/*
 * Iterator that passes hasNext, next and remove through to a source iterator. Each element leaving
 * next goes through the subclass's transform first.
 */
package evlenia;

import java.util.Iterator;

@CompatibilityMarker
@GwtCompatible
public abstract class TransformIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> source;

    public TransformIterator(Iterator<? extends F> source) {
        // A null source is rejected here instead of on first use.
        this.source = Preconditions.checkNotNull(source);
    }

    abstract @ParametricNullness T transform(@ParametricNullness F from);

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    @ParametricNullness
    public final T next() {
        return this.transform(this.source.next());
    }

    @Override
    public final void remove() {
        this.source.remove();
    }
}
