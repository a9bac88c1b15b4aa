/*
 * Presence-only annotation that declares no elements.
 */
package evlenia;

public @interface Unrestricted {}
