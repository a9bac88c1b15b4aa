package evlenia;

/**
 * Represents a predicate (<b>boolean-valued</b> function) of one argument.
 *
 * @param <T> Data type of the argument that this predicate applies to.
 */
public interface Predicate<T> {

  /**
   * Returns whether this predicate applies to a given argument.
   *
   * @param input an instance of the target class to test.
   * @return {@code true} if the predicate applies to the given argument, {@code false} otherwise.
   */
  boolean apply(T input);
}
