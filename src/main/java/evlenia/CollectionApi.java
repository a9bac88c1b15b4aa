/*
 * Declares an annotation with no elements, kept in class files only.
 */
package evlenia;

public @interface CollectionApi {}
