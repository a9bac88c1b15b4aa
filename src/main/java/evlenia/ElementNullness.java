/*
 * A marker annotation with no members; without @Retention it is not visible at runtime.
 */
package evlenia;

public @interface ElementNullness {}
