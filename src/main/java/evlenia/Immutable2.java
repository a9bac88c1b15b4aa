/*
 * Member-less marker annotation; with no retention given, class-file retention applies.
 */
package evlenia;

public @interface Immutable2 {}
