package evlenia

/** Base of the read-only list views (SubList, ReversedList): kotlin's AbstractList with its index checks open to Java. */
abstract class ListBase<E> : AbstractList<E>() {
    // Declared here so that kotlinc emits the contains(Object)/indexOf(Object) bridges the Java subclasses need.
    override fun contains(element: E): Boolean = super.contains(element)

    override fun indexOf(element: E): Int = super.indexOf(element)

    override fun lastIndexOf(element: E): Int = super.lastIndexOf(element)

    companion object {
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
        }

        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        }
    }
}
