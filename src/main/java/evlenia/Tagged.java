/*
 * An annotation type with no elements, itself carrying the Marker and Internal annotations.
 */
package evlenia;

@Marker
@Internal
public @interface Tagged {
}
