/*
 * A marker annotation with no elements to set.
 */
package evlenia;

public @interface StaticMember {}
