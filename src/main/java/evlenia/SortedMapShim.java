/*
 * Hides the sorted-map factory and builder methods that cannot work without Comparable keys or a
 * comparator. Every method here throws UnsupportedOperationException at once and is deprecated and
 * marked DoNotInvoke, with a message that names what to use instead: Comparable keys,
 * naturalOrder, or copyOf. The of overloads take one to ten key-value pairs, matching the usual
 * fixed-arity factory shapes.
 */
package evlenia;

import com.google.common.collect.ImmutableSortedMap;
import java.util.Map;

@CompatibilityMarker
@CollectionApi
public abstract class SortedMapShim<K, V> extends BaseImmutableMap<K, V> {
  /**
   * Has plain K keys with no Comparable bound, so nothing here could order the entries; calling it
   * fails immediately.
   */
  @Deprecated
  @DoNotInvoke("Pass a key of type Comparable")
  public static <K, V> ImmutableSortedMap<K, V> of(K k1, V v1) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @DoNotInvoke("Pass keys of type Comparable")
  public static <K, V> ImmutableSortedMap<K, V> of(K k1, V v1, K k2, V v2) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @DoNotInvoke("Pass keys of type Comparable")
  public static <K, V> ImmutableSortedMap<K, V> of(K k1, V v1, K k2, V v2, K k3, V v3) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @DoNotInvoke("Pass keys of type Comparable")
  public static <K, V> ImmutableSortedMap<K, V> of(
      K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @DoNotInvoke("Pass keys of type Comparable")
  public static <K, V> ImmutableSortedMap<K, V> of(
      K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @DoNotInvoke("Pass keys of type Comparable")
  public static <K, V> ImmutableSortedMap<K, V> of(
      K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5,
      K k6, V v6) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @DoNotInvoke("Pass keys of type Comparable")
  public static <K, V> ImmutableSortedMap<K, V> of(
      K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5,
      K k6, V v6, K k7, V v7) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @DoNotInvoke("Pass keys of type Comparable")
  public static <K, V> ImmutableSortedMap<K, V> of(
      K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5,
      K k6, V v6, K k7, V v7, K k8, V v8) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @DoNotInvoke("Pass keys of type Comparable")
  public static <K, V> ImmutableSortedMap<K, V> of(
      K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5,
      K k6, V v6, K k7, V v7, K k8, V v8, K k9, V v9) {
    throw new UnsupportedOperationException();
  }

  @Deprecated
  @DoNotInvoke("Pass keys of type Comparable")
  public static <K, V> ImmutableSortedMap<K, V> of(
      K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5,
      K k6, V v6, K k7, V v7, K k8, V v8, K k9, V v9, K k10, V v10) {
    throw new UnsupportedOperationException();
  }


  /**
   * No comparator is given and keys are not known to be Comparable, so this builder cannot be
   * created; naturalOrder is named as the replacement.
   */
  @Deprecated
  @DoNotInvoke("Use naturalOrder")
  public static <K, V> ImmutableSortedMap.Builder<K, V> builder() {
    throw new UnsupportedOperationException();
  }

  /**
   * Also refused; its message adds that naturalOrder takes no expected-size hint, so that value
   * has no counterpart.
   */
  @Deprecated
  @DoNotInvoke("Use naturalOrder (which does not accept an expected size)")
  public static <K, V> ImmutableSortedMap.Builder<K, V> builderWithExpectedSize(int expectedSize) {
    throw new UnsupportedOperationException();
  }

  /**
   * The varargs entries are never read; the call throws, and the message points to copyOf.
   */
  @Deprecated
  @DoNotInvoke("ImmutableSortedMap.ofEntries not currently available; use ImmutableSortedMap.copyOf")
  public static <K, V> ImmutableSortedMap<K, V> ofEntries(
      Map.Entry<? extends K, ? extends V>... entries) {
    throw new UnsupportedOperationException();
  }
}
