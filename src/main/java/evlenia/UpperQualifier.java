/*
 * Annotation with no elements, carrying meaning only through its presence.
 */
package evlenia;

public @interface UpperQualifier {}
