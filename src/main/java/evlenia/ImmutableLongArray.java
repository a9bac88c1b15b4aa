/*
 * An immutable sequence of primitive longs, stored as a window [start, end) over a backing array.
 * Factories either copy their input or wrap a fresh array, while subArray and the builder share
 * storage instead of copying. Element access, search, equality and hashing all work in
 * window-relative terms. Serialization writes a trimmed copy and reads empty results back as the
 * shared EMPTY. LongArrayAsList exposes the same window as a read-only boxed List.
 */
package evlenia;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

@ImmutableMarker
@Exposed
@TypeMarker
@ElementsMarker
public final class ImmutableLongArray
    implements
    Serializable {
  /**
   * Shared zero-length instance, returned for every empty result so that readResolve can keep it
   * canonical.
   */
  public static final ImmutableLongArray EMPTY = new ImmutableLongArray(new long[0]);
  /**
   * Can be transient because writeReplace always serializes a trimmed instance, whose start is 0,
   * and that is the default value after deserialization.
   */
  public final transient int start;
  private final long[] array;
  /**
   * Wraps the given array directly without copying it.
   */
  public ImmutableLongArray(long[] array) {
    this(array, 0, array.length);
  }
  /**
   * Does no bounds checking; callers must pass 0 <= start <= end <= array.length.
   */
  public ImmutableLongArray(long[] array, int start, int end) {
    this.array = array;
    this.start = start;
    this.end = end;
  }
  private final int end;
  public static Builder builder() {
    return new Builder(10);
  }
  public static Builder builder(int initialCapacity) {
    Checks.checkArgument(initialCapacity >= 0, "Invalid initialCapacity: %s", initialCapacity);
    return new Builder(initialCapacity);
  }
  public static ImmutableLongArray of(long e1, long e2) {
    return new ImmutableLongArray(new long[] {e1, e2});
  }

  @Override
  public boolean equals(@IgnorableReturnMarker Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ImmutableLongArray)) {
      return false;
    }

    ImmutableLongArray that = (ImmutableLongArray) obj;
    // Compares logical elements rather than backing arrays, so subArray(1, 3) of [5, 6, 7] equals
    // of(6, 7).
    if (this.length() != that.length()) {
      return false;
    }
    for (int i = 0; i < length(); ++i) {
      if (this.get(i) != that.get(i)) {
        return false;
      }
    }
    return true;
  }

  public long get(int index) {
    // The index is relative to the window and is checked against length(), not against the backing
    // array.
    Checks.checkElementIndex(index, length());
    return array[start + index];
  }

  @Override
  public int hashCode() {
    // Uses the List.hashCode formula over Long.hashCode, so asList() can return this value and
    // still keep the List contract; for [1, 2] the result is 1*31+1=32, then 32*31+2=994.
    int hash = 1;
    for (int i = start; i < end; i++) {
      hash *= 31;
      hash += Long.hashCode(array[i]);
    }
    return hash;
  }

  public static ImmutableLongArray of(long e1, long e2, long e3) {
    return new ImmutableLongArray(new long[] {e1, e2, e3});
  }

  /**
   * Returns the index of the first appearance of the value {@code target} in {@code array}.
   */
  public int indexOf(long target) {
    for (int i = start; i < end; i++) {
      if (array[i] == target) {
        // Converts the result back to a window-relative index; with start 2, a match at array[3]
        // returns 1.
        return i - start;
      }
    }
    return -1;
  }

  /**
   * Returns the index of the last appearance of the value {@code target} in {@code array}.
   */
  public int lastIndexOf(long target) {
    for (int i = end - 1; i >= start; i--) {
      if (array[i] == target) {
        return i - start;
      }
    }
    return -1;
  }

  public static ImmutableLongArray of(long e1, long e2, long e3, long e4) {
    return new ImmutableLongArray(new long[] {e1, e2, e3, e4});
  }

  public ImmutableLongArray subArray(int startIndex, int endIndex) {
    Checks.checkPositionIndexes(startIndex, endIndex, length());
    // A non-empty range shares this backing array with offset bounds, so no elements are copied.
    return startIndex == endIndex
           ? EMPTY
           : new ImmutableLongArray(array, start + startIndex, start + endIndex);
  }

  public static ImmutableLongArray copyOf(long[] values) {
    // Copies the input so that later writes to the caller's array cannot change this instance.
    return values.length == 0 ? EMPTY : new ImmutableLongArray(Arrays.copyOf(values, values.length));
  }

  public static ImmutableLongArray copyOf(Collection<Long> values) {
    return values.isEmpty() ? EMPTY : new ImmutableLongArray(values.stream().mapToLong(Long::longValue).toArray());
  }

  public static ImmutableLongArray copyOf(Iterable<Long> values) {
    // Collections take the sized copy path; other iterables are fed through a builder.
    if (values instanceof Collection) {
      return copyOf((Collection<Long>) values);
    }
    return builder().addAll(values).build();
  }

  public static ImmutableLongArray of(long e1, long e2, long e3, long e4, long e5) {
    return new ImmutableLongArray(new long[] {e1, e2, e3, e4, e5});
  }

  public static ImmutableLongArray of(long e1, long e2, long e3, long e4, long e5, long e6) {
    return new ImmutableLongArray(new long[] {e1, e2, e3, e4, e5, e6});
  }

  /**
   * Returns the empty immutable array.
   */
  public static ImmutableLongArray of() {
    return EMPTY;
  }

  /**
   * Returns an immutable array containing a single value.
   */
  public static ImmutableLongArray of(long e0) {
    return new ImmutableLongArray(new long[] {e0});
  }

  /**
   * Returns an immutable array containing the given values, in order.
   */
  public static ImmutableLongArray of(long first, long... rest) {
    // Guards against overflow when rest.length + 1 is computed as the size of the new array.
    Checks.requireArgument(
        rest.length <= Integer.MAX_VALUE - 1,
        "the total number of elements must fit in an int");
    long[] array = new long[rest.length + 1];
    array[0] = first;
    System.arraycopy(rest, 0, array, 1, rest.length);
    return new ImmutableLongArray(array);
  }

  @Override
  public String toString() {
    if (isEmpty()) {
      return "[]";
    }
    // Presizes the buffer at about five characters per element.
    StringBuilder builder = new StringBuilder(length() * 5);
    builder.append('[')
        .append(array[start]);
    for (int i = start + 1; i < end; i++) {
      builder.append(", ")
          .append(array[i]);
    }
    return builder.append(']')
        .toString();
  }

  /**
   * Returns a list of boxed {@code long} values backed by this array.
   */
  public List<Long> asList() {
    return new LongArrayAsList(this);
  }

  /**
   * A boxed, read-only list view of the parent; the AbstractList mutators throw
   * UnsupportedOperationException.
   */
  public static class LongArrayAsList extends AbstractList<Long>
      implements RandomAccess, Serializable {

    private final ImmutableLongArray parent;

    public LongArrayAsList(ImmutableLongArray parent) {
      this.parent = parent;
    }

    @Override
    public Long get(int index) {
      return parent.get(index);
    }

    @Override
    public boolean contains(@IgnorableReturnMarker Object target) {
      return indexOf(target) >= 0;
    }

    @Override
    public int hashCode() {
      return parent.hashCode();
    }

    @Override
    public int indexOf(@IgnorableReturnMarker Object target) {
      // Only Long targets can match, so an Integer 1 gives -1 even when 1L is present.
      return target instanceof Long ? parent.indexOf(((Long) target).longValue())
                                  : -1;
    }

    @Override
    public int lastIndexOf(@IgnorableReturnMarker Object target) {
      return target instanceof Long
             ? parent.lastIndexOf(((Long) target).longValue())
             : -1;
    }

    @Override
    public int size() {
      return parent.length();
    }

    @Override
    public List<Long> subList(int fromIndex, int toIndex) {
      // The sublist shares the parent's backing array.
      return parent.subArray(fromIndex, toIndex)
          .asList();
    }

    @Override
    public boolean equals(@IgnorableReturnMarker Object object) {
      // Two views of this type are compared through their parents; any other List is walked
      // element by element.
      if (object instanceof LongArrayAsList) {
        LongArrayAsList that = (LongArrayAsList) object;
        return this.parent.equals(that.parent);
      }
      if (!(object instanceof List)) {
        return false;
      }
      List<?> that = (List<?>) object;
      if (this.size() != that.size()) {
        return false;
      }
      // Indexes the backing array directly, starting at the parent's window offset.
      int i = parent.start;
      for (Object element : that) {
        if (!(element instanceof Long)
            || parent.array[i++] != (Long) element) {
          return false;
        }
      }
      return true;
    }

    @Override
    public String toString() {
      return parent.toString();
    }
  }

  public boolean contains(long target) {
    return indexOf(target) >= 0;
  }

  public boolean isEmpty() {
    return end == start;
  }
  public int length() {
    return end - start;
  }

  /**
   * Replaces an empty deserialized instance with EMPTY.
   */
  public Object readResolve() {
    return isEmpty() ? EMPTY : this;
  }

  public final boolean isPartial() {
    // True when the window does not cover the whole backing array.
    return start > 0 || end < array.length;
  }

  public long[] toArray() {
    return Arrays.copyOfRange(array, start, end);
  }

  public ImmutableLongArray trimmed() {
    return isPartial() ? new ImmutableLongArray(toArray()) : this;
  }

  /**
   * Serializes only the visible elements, not the full shared backing array.
   */
  public Object writeReplace() {
    return trimmed();
  }

  @ApiMarker3
  public static final class Builder {
    /**
     * Growable buffer in which only the first size slots hold values.
     */
    public long[] contents;

    public int size = 0;
    public Builder(int initialCapacity) {
      contents = new long[initialCapacity];
    }
    public Builder add(long value) {
      // The argument is the number of elements about to be added; ensureCapacity adds it to size
      // itself.
      ensureCapacity(1);
      contents[size++] = value;
      return this;
    }
    public Builder addAll(long[] values) {
      ensureCapacity(values.length);
      System.arraycopy(values, 0, contents, size, values.length);
      size += values.length;
      return this;
    }
    public Builder addAll(ImmutableLongArray values) {
      ensureCapacity(values.length());
      // Copies straight from the other instance's window, with no boxing.
      System.arraycopy(values.array, values.start, contents, size, values.length());
      size += values.length();
      return this;
    }
    public Builder addAll(Iterable<Long> values) {
      if (values instanceof Collection) {
        // Collections grow the buffer once up front, while other iterables grow one add at a time.
        return addAll((Collection<Long>) values);
      }
      for (Long value : values) {
        add(value);
      }
      return this;
    }
    public Builder addAll(Collection<Long> values) {
      ensureCapacity(values.size());
      for (Long value : values) {
        // Unboxing a null element throws NullPointerException.
        contents[size++] = value;
      }
      return this;
    }
    /**
     * Grows to about 1.5 times the current capacity plus one, or to the next power of two above
     * the required minimum if that is larger; from 10 needing 12 gives 16, and from 10 needing 40
     * gives 64 (highestOneBit(39)=32, shifted left once).
     */
    public static int calculateNewCapacity(int currentCapacity, int minCapacity) {
      if (minCapacity < 0) {
        throw new AssertionError("cannot store more than MAX_VALUE elements");
      }

      // careful of overflow!
      int newCapacity = currentCapacity + (currentCapacity >> 1) + 1;
      if (newCapacity < minCapacity) {
        int next = Integer.highestOneBit(minCapacity - 1) << 1;
        newCapacity = next;
      }
      // Growth arithmetic can wrap negative on overflow, so it is clamped to Integer.MAX_VALUE.
      if (newCapacity < 0) {
        newCapacity = Integer.MAX_VALUE; // guaranteed to be >= newCapacity
      }
      return newCapacity;
    }
    public final void ensureCapacity(int minCapacity) {
      if (size + minCapacity > contents.length) {
        contents = Arrays.copyOf(contents, calculateNewCapacity(contents.length, size + minCapacity));
      }
    }
    @Internal
    public ImmutableLongArray build() {
      // The result views the buffer as [0, size) without copying it.
      return size == 0 ? EMPTY : new ImmutableLongArray(contents, 0, size);
    }
  }
}
