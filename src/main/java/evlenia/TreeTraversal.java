/*
 * Walks a tree using only a children function, which comes from a subclass or from forFunction.
 * The iterable methods check the root and return views that start a new traversal on every
 * iterator() call. Pre-order keeps a stack of child iterators, post-order keeps a stack of node
 * frames and breadth-first keeps a FIFO queue. Children are asked for only as nodes are reached,
 * so the tree is never copied.
 */
package evlenia;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import com.google.common.collect.PeekingIterator;
import com.google.common.collect.UnmodifiableIterator;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Queue;

@CompatibilityMarker
@Deprecated
@Beta
@GwtCompatible
public abstract class TreeTraversal<T> {

    @Deprecated
    public static <T> TreeTraversal<T> forFunction(final ValueConverter<T, ? extends Iterable<T>> f) {
        Preconditions.checkNotNull(f);
        return new TreeTraversal<T>() {
            @Override
            public Iterable<T> children(T node) {
                // The raw cast lets the function's Iterable subtype be returned as Iterable<T>.
                return (Iterable)f.apply(node);
            }
        };
    }

    public abstract Iterable<T> children(T node);

    @Deprecated
    public final TreeIterable<T> preOrderIterable(final T root) {
        Preconditions.checkNotNull(root);
        return new TreeIterable<T>() {
            @Override
            public UnmodifiableIterator<T> iterator() {
                return TreeTraversal.this.preOrderIterator(root);
            }
        };
    }

    @Deprecated
    public final TreeIterable<T> breadthFirstIterable(final T root) {
        Preconditions.checkNotNull(root);
        return new TreeIterable<T>() {
            @Override
            public UnmodifiableIterator<T> iterator() {
                return TreeTraversal.this.new BreadthFirstIterator(root);
            }
        };
    }

    public UnmodifiableIterator<T> preOrderIterator(T root) {
        return this.new PreOrderIterator(root);
    }

    @Deprecated
    public final TreeIterable<T> postOrderIterable(final T root) {
        Preconditions.checkNotNull(root);
        return new TreeIterable<T>() {
            @Override
            public UnmodifiableIterator<T> iterator() {
                return TreeTraversal.this.postOrderIterator(root);
            }
        };
    }

    public UnmodifiableIterator<T> postOrderIterator(T root) {
        return this.new PostOrderIterator(root);
    }

    public final class BreadthFirstIterator extends UnmodifiableIterator<T> implements PeekingIterator<T> {
        public final Queue<T> queue = new ArrayDeque<>();

        public BreadthFirstIterator(T root) {
            this.queue.add(root);
        }

        @Override
        public boolean hasNext() {
            return !this.queue.isEmpty();
        }

        @Override
        public T next() {
            T current = this.queue.remove();
            // Children are queued when their parent is returned. With root A, children B and C,
            // and D under B, the order is A, B, C, D.
            Iterables.addAll(this.queue, TreeTraversal.this.children(current));
            return current;
        }

        @Override
        public T peek() {
            // Like next, this throws NoSuchElementException when the queue is empty.
            return this.queue.element();
        }
    }

    /**
     * A node paired with the iterator over its children that are not yet visited. Nulls are
     * rejected.
     */
    public static final class Frame<T> {
        public final T value;
        public final Iterator<T> iterator;

        public Frame(T value, Iterator<T> iterator) {
            this.value = Preconditions.checkNotNull(value);
            this.iterator = Preconditions.checkNotNull(iterator);
        }
    }

    public final class PostOrderIterator extends AbstractIterator<T> {
        public final ArrayDeque<Frame<T>> stack = new ArrayDeque<>();

        public PostOrderIterator(T root) {
            this.stack.addLast(this.expand(root));
        }

        @Override
        public @IgnorableReturnMarker T computeNext() {
            // Each pass either returns the top node once its children are used up or pushes its
            // next child, so a node comes out after its whole subtree. For A with children B and
            // C, the order is B, C, A.
            while(!this.stack.isEmpty()) {
                Frame<T> top = this.stack.getLast();
                if (!top.iterator.hasNext()) {
                    this.stack.removeLast();
                    return top.value;
                }

                T child = top.iterator.next();
                this.stack.addLast(this.expand(child));
            }

            return this.endOfData();
        }

        public final Frame<T> expand(T t) {
            // children is called when a node is pushed, before any of its descendants are
            // returned.
            return new Frame<T>(t, TreeTraversal.this.children(t).iterator());
        }
    }

    public final class PreOrderIterator extends UnmodifiableIterator<T> {
        /**
         * Stack of child iterators, where the top one yields the next node. Exhausted iterators
         * are removed at once, so hasNext only checks that the stack is not empty.
         */
        public final Deque<Iterator<T>> iterators = new ArrayDeque<>();

        public PreOrderIterator(T root) {
            this.iterators.addLast(Iterators.singletonIterator(Preconditions.checkNotNull(root)));
        }

        @Override
        public boolean hasNext() {
            return !this.iterators.isEmpty();
        }

        @Override
        public T next() {
            Iterator<T> itr = this.iterators.getLast();
            // A null node from the children function fails here.
            T result = Preconditions.checkNotNull(itr.next());
            if (!itr.hasNext()) {
                this.iterators.removeLast();
            }

            // Children are pushed above the remaining siblings, so they are visited first. A with
            // children B and C, and D under B, gives A, B, D, C.
            Iterator<T> childItr = TreeTraversal.this.children(result).iterator();
            if (childItr.hasNext()) {
                this.iterators.addLast(childItr);
            }

            return result;
        }
    }
}
