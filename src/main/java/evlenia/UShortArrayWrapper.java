/*
 * Read-only Collection view over a short array whose elements are exposed as UShortValue, in the
 * shape of Kotlin's UShortArray. Most behaviour lives in static helpers that take the raw short[],
 * so callers can work on an array without a wrapper, and the instance methods forward to them with
 * storage. Every mutating Collection method throws UnsupportedOperationException, while storageSet
 * writes straight into the array. Iteration goes through UShortArrayIterator, which boxes each
 * element.
 */
package evlenia;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.CollectionToArray;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

@InlineClass
@SinceVersion(version="1.3")
@ExperimentalUnsigned
@DebugInfo("SMAP\nUShortArray.kt\nKotlin\n*S Kotlin\n*F\n+ 1 UShortArray.kt\nkotlin/UShortArray\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,86:1\n1726#2,3:87\n*S KotlinDebug\n*F\n+ 1 UShortArray.kt\nkotlin/UShortArray\n*L\n62#1:87,3\n*E\n")
public final class UShortArrayWrapper
  implements Collection, ReadOnlyMarker
{

  /**
   * The array passed in is kept as is, so writes through storageSet or by any other holder of the
   * array show through this view.
   */
  @NeverNull
  public final short[] storage;

  @InternalUse
  public UShortArrayWrapper(short[] storage)
  {
    this.storage = storage;
  }

  @NeverNull
  public static short[] create(int size) {
    // New elements start at zero; a negative size throws NegativeArraySizeException.
    return requireStorage(new short[size]);
  }

  @InternalUse
  public static void storageAnnotations() {
  }
  @NeverNull
  public static Iterator<UShortValue> iteratorOf(short[] values) {
    // Each call returns a fresh iterator starting at index 0.
    return new UShortArrayIterator(values);
  }
  public static int hashCodeOf(short[] values) {
    // Hashes by element content; a null array gives 0.
    return Arrays.hashCode(values);
  }
  public static String storageToString(short[] values) {
    // For storage {1, 2} this gives UShortArray(storage=[1, 2]); values print as signed shorts, so
    // 65535 stored as -1 prints as -1.
    return "UShortArray(storage=" + Arrays.toString(values) + ")";
  }
  public static boolean equalsOf(short[] values, Object value) {
      boolean result = false;
    // Only another UShortArrayWrapper can be equal; its storage is compared through
    // Checks.areEqual.
    if (value instanceof UShortArrayWrapper)
    {
        result = Checks.areEqual(values, ((UShortArrayWrapper)value).getStorage());
    }
    else
    {
        result = false;
    }
    return result;
  }
  @NeverNull
  @InternalUse
  public static short[] requireStorage(@NeverNull short[] storage) {
      Checks.checkNotNullArg(storage, "storage");
      return storage;
  }
  public static final UShortArrayWrapper wrap(short[] values) { return new UShortArrayWrapper(values); }

  @Override
  public boolean add(Object element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public boolean addAll(Collection elements) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public void clear() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public static int storageSize(short[] values) { return values.length; }
  public static boolean storageIsEmpty(short[] values) { return values.length == 0; }
  public static boolean containsElement(short[] values, short element) {
      // Compares raw shorts, so the unsigned value 65535 is matched as -1.
      return ArraysKt.contains(values, element);
  }

  public static final void storageSet(short[] values, int index, short e) { values[index] = e; }
  public static final short storageGet(short[] values, int index) { return UShortValue.fromRaw(values[index]); }

  public static final boolean storageEquals(short[] values, short[] other) {
      return Checks.areEqual(values, other);
  }
  @Override
  public final boolean contains(Object element) {
    // Anything that is not a UShortValue, null included, is reported absent instead of throwing.
    if (element instanceof UShortValue)
    {
        return containsShort(((UShortValue)element).unbox());
    }
    else {
        return false;
    }
  }
  @Override
  public boolean containsAll(@NeverNull Collection elements) {
      Checks.checkNotNullArg(elements, "elements");
      return containsAllElements(storage, elements);
  }
  public static boolean containsAllElements(short[] values, @NeverNull Collection<UShortValue> elements) {
      Checks.checkNotNullArg(elements, "elements");
      // An empty collection is contained vacuously; otherwise every element must be a UShortValue
      // found in the array. Example: storage {1, 2, 3} contains [1, 3] but not [1, 4], and the
      // first miss returns false.
      if (elements.isEmpty()) {
          return true;
      }
      for (Object element : elements) {
          if (!(element instanceof UShortValue) || !ArraysKt.contains(values, ((UShortValue)element).unbox())) {
              return false;
          }
      }
      return true;
  }
  @Override
  public boolean equals(Object other) { return equalsOf(storage, other); }
  @Override
  public int hashCode() { return hashCodeOf(storage); }
  @Override
  public boolean isEmpty() {
      return storageIsEmpty(storage);
  }

  @Override
  @NeverNull
  public Iterator<UShortValue> iterator() {
      return iteratorOf(storage);
  }
  @Override
  public boolean remove(Object element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public boolean removeAll(Collection elements) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }


  public boolean containsShort(short element) { return containsElement(storage, element); }


  @Override
  public boolean retainAll(Collection elements) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  public boolean addShort(short element) {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }

  @Override
  public int size() {
  return getSize(); }

  @Override
  public Object[] toArray() {
    // Filled through this collection's iterator, so the array holds boxed UShortValue objects.
    return CollectionToArray.toArray(this);
  }

  @Override
  public Object[] toArray(Object[] array) {
    Checks.checkNotNullArg(array, "array");
    return CollectionToArray.toArray(this, array);
  }

  @Override
  public String toString() { return storageToString(storage); }

  public int getSize() { return storageSize(storage); }

  public final short[] getStorage() { return this.storage; }

  public static final class UShortArrayIterator
    implements Iterator, ReadOnlyMarker
  {
    /**
     * Position of the next element; it equals array.length once iteration is done.
     */
    public int index;
    @NeverNull
    public final short[] array;

    public UShortArrayIterator(@NeverNull short[] array)
    {
        Checks.checkNotNullArg(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext()
    {
        return index < array.length;
    }

    @Override
    public Object next()
    {
        // Boxes the value from nextShort; nextShort gives the unboxed value.
        return UShortValue.box(nextShort());
    }

    public short nextShort()
    {
        int i = index;
        short[] values = array;
        // Reads the element and then advances; past the end it throws NoSuchElementException whose
        // message is the current index, for example "3" for a three-element array.
        if (i < values.length)
        {
            index = (i + 1);
            return UShortValue.fromRaw(values[i]);
        }
        throw new NoSuchElementException(String.valueOf(index));
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
  }
}
