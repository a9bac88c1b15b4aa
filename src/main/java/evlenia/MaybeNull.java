/*
 * A marker annotation with no elements; without @Retention, reflection never sees it.
 */
package evlenia;

public @interface MaybeNull {}
