/*
 * Memberless annotation with default, class-level retention and no target restriction.
 */
package evlenia;

public @interface Marker {
}
