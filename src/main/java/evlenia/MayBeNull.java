/*
 * A marker annotation with no elements; without @Retention it is kept in class files only.
 */
package evlenia;

public @interface MayBeNull {}
