/*
 * Holds up to two elements as an immutable set, where a null field means no element, so size is 0,
 * 1 or 2. Iteration yields first and then second through a small iterator that moves second into
 * first on each step. The union method compares elements by reference. It returns an existing set
 * when that set already covers the result, and builds a new pair or a HashSet only when neither
 * does.
 */
package evlenia;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class PairSet<T> extends AbstractSet<T> {
    public final T first;
    public final T second;

    public PairSet() {
        this.first = null;
        this.second = null;
    }

    public PairSet(T first) {
        this.first = first;
        this.second = null;
    }

    public PairSet(T first, T second) {
        this.first = first;
        this.second = second;
    }

    public Iterator<T> iterator() {
        return new PairIterator<>(this.first, this.second);
    }

    public int size() {
        // A null first counts as empty even when second is set, which matches the iterator, since
        // it stops at the first null.
        return this.first == null ? 0 : (this.second == null ? 1 : 2);
    }

    public Set<T> union(PairSet<T> other) {
        if (other.first == this.first && other.second == this.second) {
            return this;
        } else if (other.first == this.second && other.second == this.first) {
            return this;
        } else if (other.first == null) {
            return this;
        } else if (this.first == null) {
            return other;
        }

        // Reuse an existing set when one already holds every element of the other.
        if (other.second == null) {
            // Two singletons such as {a} and {b} become the pair (a, b); identical singletons were
            // already caught by the first check.
            if (this.second == null) {
                return new PairSet<>(this.first, other.first);
            }
            if (other.first == this.first || other.first == this.second) {
                return this;
            }
        }
        // For example, {a} united with {a, b} returns the other set unchanged.
        if (this.second == null && (this.first == other.first || this.first == other.second)) {
            return other;
        }

        // This is the fallback for cases such as {a, b} with {c}; the HashSet drops elements equal
        // under equals, not just the same reference.
        HashSet<T> result = new HashSet<>(4);
        result.add(this.first);
        if (this.second != null) {
            result.add(this.second);
        }

        result.add(other.first);
        if (other.second != null) {
            result.add(other.second);
        }

        return result;
    }

    public static class PairIterator<T> implements Iterator<T> {
        public T first;
        public T second;

        public PairIterator(T first, T second) {
            this.first = first;
            this.second = second;
        }

        public boolean hasNext() {
            return this.first != null;
        }

        public T next() {
            if (this.first == null) {
                throw new NoSuchElementException();
            } else {
                T result = this.first;
                this.first = this.second;
                this.second = null;
                return result;
            }
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
