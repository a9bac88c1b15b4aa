/*
 * Random-access view of a window into another list, read through an offset. The window is empty,
 * with fromIndex 0 and size 0, until setRange sets it.
 */
package evlenia;

import java.util.List;
import java.util.RandomAccess;

public final class SubList<E> extends ListBase<E> implements RandomAccess {
    @NonNullMarker
    public final List<E> list;

    public int fromIndex;

    public int size;

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public E get(int index) {
        ListBase.Companion.checkIndex(index, size);
        return list.get(fromIndex + index);
    }

    public final void setRange(int fromIndex, int toIndex) {
        // The range is checked against the backing list's size only at this point: setRange(2, 5)
        // gives size 3, and get(0) then reads list.get(2).
        ListBase.Companion.checkRange(fromIndex, toIndex, list.size());
        this.fromIndex = fromIndex;
        this.size = toIndex - fromIndex;
    }

    public SubList(@NonNullMarker List<? extends E> list) {
        super();
        this.list = (List<E>) list;
    }
}
