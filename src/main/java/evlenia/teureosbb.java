/*
 * Declares teureosbb, an annotation with no elements, absent from runtime reflection.
 */
package evlenia;

public @interface teureosbb {}
