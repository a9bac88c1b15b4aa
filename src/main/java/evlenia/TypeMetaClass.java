/*
 * Annotation with no elements; default retention keeps it out of runtime reflection.
 */
package evlenia;

public @interface TypeMetaClass {}
