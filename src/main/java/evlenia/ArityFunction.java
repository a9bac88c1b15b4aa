/*
 * Kotlin function type that also exposes an integer getArity accessor.
 */
package evlenia;

public interface ArityFunction<R> extends kotlin.Function<R> {
  int getArity();
}
