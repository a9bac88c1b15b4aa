/*
 * Pairs a size with a set of items, and compares instances by both.
 */
package evlenia;

import java.util.Set;

public class SizedSet implements HasSize {

    public final int size;
    public final Set<SetItem> elements;

    public SizedSet(int size, Set<SetItem> elements) {
        this.size = size;
        this.elements = elements;
    }

    /**
     * Both shorter constructors back the elements with a PairSet: one empty, the other holding the
     * one item.
     */
    public SizedSet(int size) {
        this(size, new PairSet<SetItem>());
    }

    public SizedSet(int size, SetItem item) {
        this.size = size;
        this.elements = new PairSet<SetItem>(item);
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SizedSet))
            return false;
        SizedSet sizedSet = (SizedSet)obj;
        return size == sizedSet.size && elements.equals(sizedSet.elements);
    }

    /**
     * Hashing only the elements stays consistent with equals, because equal instances have equal
     * element sets.
     */
    @Override
    public int hashCode() {
        return elements.hashCode();
    }
}
