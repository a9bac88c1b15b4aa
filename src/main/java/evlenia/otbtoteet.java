/*
 * Declares otbtoteet, an annotation without elements and without a @Target limit.
 */
package evlenia;

public @interface otbtoteet {}
