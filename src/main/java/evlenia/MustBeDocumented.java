/*
 * A marker annotation with no elements; retention defaults to class files.
 */
package evlenia;

public @interface MustBeDocumented {}
