/*
 * Annotation without members; this is unrelated to Java's volatile field keyword.
 */
package evlenia;

public @interface Volatile {}
