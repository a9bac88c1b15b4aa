/*
 * Declares an empty final class with no fields or methods.
 */
package evlenia;

public final class EmptyMarker {
}
