/*
 * Empty class with no fields or methods; it holds no state.
 */
package evlenia;

public class IteratorsBase {
}
