/*
 * Member-less marker annotation; it carries no values of its own.
 */
package evlenia;

public @interface NullableType3 {}
