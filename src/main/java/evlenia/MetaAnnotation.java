/*
 * A marker annotation without elements; retention defaults to class files.
 */
package evlenia;

public @interface MetaAnnotation {}
