/*
 * Declares rrbwbsr, an annotation with no elements, written bare wherever used.
 */
package evlenia;

public @interface rrbwbsr {}
