/*
 * A marker annotation with no elements, used without arguments.
 */
package evlenia;

public @interface StableApi {}
