/*
 * Declares ssbrbrbob, an annotation without elements and without target restrictions.
 */
package evlenia;

public @interface ssbrbrbob {}
