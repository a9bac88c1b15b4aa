/*
 * Returns a Kotlin array iterator over a Java array, after NullChecks rejects a null array.
 */
package evlenia;

import androidx.annotation.NonNull;

import java.util.Iterator;

/**
 * Array工具类
 */
public final class ArrayIterators {

  public static final @NonNull <T> Iterator<T> iteratorOf(@NonNull T[] array) {
    NullChecks.checkParameterNotNull(array, "array");
    return kotlin.jvm.internal.ArrayIteratorKt.iterator(array);
  }
}
