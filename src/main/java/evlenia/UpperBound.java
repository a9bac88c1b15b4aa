/*
 * Marker annotation with no elements and no explicit @Retention.
 */
package evlenia;

public @interface UpperBound {}
