/*
 * Generic class with two type parameters and no members; it can be instantiated directly.
 */
package evlenia;

public class RequestBuilderBase<T1, T2> {
}
