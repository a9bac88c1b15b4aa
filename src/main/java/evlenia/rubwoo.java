/*
 * Declares rubwoo, an annotation with no elements, so it carries no data.
 */
package evlenia;

public @interface rubwoo {}
