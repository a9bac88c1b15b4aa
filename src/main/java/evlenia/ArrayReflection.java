package evlenia;

import java.lang.reflect.Array;

/** Creates arrays of a run-time component type. */
public final class ArrayReflection {
  private ArrayReflection() {}

  @SuppressWarnings("unchecked")
  public static <T> T[] newArray(T[] reference, int length) {
    return (T[]) Array.newInstance(reference.getClass().getComponentType(), length);
  }
}
