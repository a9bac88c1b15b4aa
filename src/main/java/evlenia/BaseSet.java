/*
 * A generic class with no fields or methods beyond those of Object.
 */
package evlenia;

public class BaseSet<T> {
}
