/*
 * Declares utrootsor, an element-less annotation, invisible to reflection at runtime.
 */
package evlenia;

public @interface utrootsor {}
