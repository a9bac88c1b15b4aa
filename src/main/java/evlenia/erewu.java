/*
 * Declares erewu, an annotation with no elements, usable as @erewu alone.
 */
package evlenia;

public @interface erewu {}
