/*
 * Declares sebbooe, an element-less annotation not readable through runtime reflection.
 */
package evlenia;

public @interface sebbooe {}
