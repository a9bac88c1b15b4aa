/*
 * An annotation with no elements, kept in class files but unseen at runtime.
 */
package evlenia;

public @interface PlatformSpecific {}
