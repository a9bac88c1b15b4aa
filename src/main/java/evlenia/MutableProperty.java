/*
 * Joins readable and writable property views; its Setter also acts as a function from a value to
 * Kotlin Unit.
 */
package evlenia;

import kotlin.Unit;

public interface MutableProperty<V> extends ReadableProperty<V>, WritableProperty<V> {
  @ReturnMarker
  Setter<V> getSetter();

  interface Setter<V> extends WritableProperty.WritableSetter<V>, UnaryFunction<V, Unit> {}

  void set(V v);
}
