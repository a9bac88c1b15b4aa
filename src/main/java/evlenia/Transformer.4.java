package evlenia;

/**
 * Transformer which converts a value of type {@code T} to a response of type {@code R}.
 *
 * @param <T> Input parameter type.
 * @param <R> Response type of invoking transformation.
 */
public interface Transformer<T, R> {
  /**
   * Transform a value of type {@code T} to type {@code R}.
   */
  @uosoruue R transform(@uosoruue final Input<T> input);
}
