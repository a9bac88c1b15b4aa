/*
 * A single-method test on a value of type T, usable as a lambda target.
 */
package evlenia;

public interface Predicate2<T> {
    boolean test(T input);
}
