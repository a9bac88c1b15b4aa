/*
 * Keeps an ordered list in which at most one element per exact runtime class is present. Adding an
 * element of a class already held first evicts the older one. Every insert, at either end, goes
 * through replaceSameClass. snapshot hands out a copy of the order. Null collections, arrays and
 * elements are ignored, and each adder returns this for chaining.
 */
package evlenia;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public final class PriorityList<E> {
    public final LinkedList<E> items = new LinkedList<>();
    /**
     * Maps each exact runtime class to its current element, so subclasses get separate slots;
     * items and this map must change together.
     */
    public final Map<Class<?>, E> latestByClass = new HashMap<>();

    public PriorityList<E> pushFront(E element) {
        if (element == null) {
            return this;
        }

        replaceSameClass(element);
        items.addFirst(element);
        return this;
    }

    public final void replaceSameClass(E element) {
        // LinkedList.remove drops the first element equal to old by equals, not necessarily by
        // identity.
        E old = latestByClass.remove(element.getClass());
        if (old != null) {
            items.remove(old);
        }
        latestByClass.put(element.getClass(), element);
    }

    public PriorityList<E> appendAll(Collection<E> elements) {
        if (elements == null) {
            return this;
        }

        for (E element : elements) {
            append(element);
        }

        return this;
    }

    public PriorityList<E> append(E element) {
        if (element == null) {
            return this;
        }

        replaceSameClass(element);
        items.addLast(element);
        return this;
    }

    public PriorityList<E> prependAll(Collection<E> elements) {
        if (elements == null) {
            return this;
        }

        for (E element : elements) {
            // Each element goes to the front in turn, so [a, b] ends up ordered b, a ahead of the
            // existing items.
            pushFront(element);
        }

        return this;
    }

    public PriorityList<E> prependEach(E... elements) {
        if (elements == null) {
            return this;
        }

        for (E element : elements) {
            pushFront(element);
        }

        return this;
    }

    public PriorityList<E> appendEach(E... elements) {
        if (elements == null) {
            return this;
        }

        for (E element : elements) {
            append(element);
        }

        return this;
    }

    /**
     * A new list is returned, so callers can change it without affecting items.
     */
    public LinkedList<E> snapshot() {
        return new LinkedList<>(items);
    }

}
