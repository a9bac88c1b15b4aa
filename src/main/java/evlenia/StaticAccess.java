/*
 * A marker annotation with no elements or arguments.
 */
package evlenia;

public @interface StaticAccess {}
