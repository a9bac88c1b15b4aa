/*
 * A marker annotation that declares no elements.
 */
package evlenia;

public @interface StaticAccessor {}
