/*
 * A marker annotation declaring no elements.
 */
package evlenia;

public @interface SpecTarget {}
