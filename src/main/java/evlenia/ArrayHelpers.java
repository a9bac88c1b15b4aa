/*
 * Copies an array into a new array of the same component type, and checks elements for null,
 * reporting the index of the first null.
 */
package evlenia;

/** Array copy and null-check helpers. */
public final class ArrayHelpers {
  public static final Object[] EMPTY_ARRAY = new Object[0];

  @SuppressWarnings("unchecked")
  public static <T> T[] copyOf(T[] original, int newLength) {
    T[] copy = (T[]) newArray(original, newLength);
    // Copies only the shorter of the two lengths, so shrinking truncates and growing leaves the
    // tail as newArray created it.
    System.arraycopy(original, 0, copy, 0, Math.min(original.length, newLength));
    return copy;
  }

  public static <T> T[] newArray(T[] original, int newLength) {
    return ArrayReflection.newArray(original, newLength);
  }

  public static Object[] requireNonNullElements(Object... array) {
    return checkNonNullElements(array, array.length);
  }

  public static Object requireNonNull(Object obj, int index) {
    if (obj == null) {
      throw new NullPointerException("at index " + index);
    }
    return obj;
  }

  public static Object[] checkNonNullElements(Object[] es, int length) {
    // Stops at the first null: for {a, null, null} it throws with "at index 1".
    for (int i = 0; i < length; i++) requireNonNull(es[i], i);
    return es;
  }
}
