/*
 * An annotation with no elements, used only as a marker.
 */
package evlenia;

public @interface LocallyInstantiated {}
