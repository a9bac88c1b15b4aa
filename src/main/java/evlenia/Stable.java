/*
 * A marker annotation with no elements.
 */
package evlenia;

public @interface Stable {}
