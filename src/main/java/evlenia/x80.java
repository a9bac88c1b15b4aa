/*
 * Declares x80, an annotation without elements or retention and target settings.
 */
package evlenia;

public @interface x80 {}
