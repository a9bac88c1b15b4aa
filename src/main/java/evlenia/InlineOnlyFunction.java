/*
 * Annotation with no elements, so it is used without arguments.
 */
package evlenia;

public @interface InlineOnlyFunction {}
