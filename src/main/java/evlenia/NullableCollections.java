/*
 * Static helpers that remove every value stored under a possibly null key from a Guava SetMultimap
 * and return the removed values, as a Set or a Collection.
 */
package evlenia;

import java.util.Collection;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class NullableCollections<K, V> {


  public static Set toSet(com.google.common.collect.SetMultimap wrapper,
      @NullableDecl Object object) {
    return wrapper.removeAll(object);
  }

  public static Collection toCollection(com.google.common.collect.SetMultimap wrapper,
      @NullableDecl Object object) {
    return wrapper.removeAll(object);
  }
}
