/*
 * Declares bubbo, an annotation without elements, so every use is written bare.
 */
package evlenia;

public @interface bubbo {}
