/*
 * Declares memberless annotation WithOverloads, kept in class files but invisible at runtime.
 */
package evlenia;

public @interface WithOverloads {}
