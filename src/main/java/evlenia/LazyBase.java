/*
 * An abstract class with no members, so it can only serve as a supertype.
 */
package evlenia;

public abstract class LazyBase {
}
