/*
 * A marker annotation that has no elements.
 */
package evlenia;

public @interface StringArrayContainer {}
