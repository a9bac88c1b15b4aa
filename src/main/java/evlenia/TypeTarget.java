/*
 * Annotation with no elements; no @Target limits where it may be placed.
 */
package evlenia;

public @interface TypeTarget {}
