/*
 * Declares rtestrrr, an element-less annotation applicable to most declarations.
 */
package evlenia;

public @interface rtestrrr {}
