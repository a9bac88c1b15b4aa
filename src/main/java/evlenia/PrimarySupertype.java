/*
 * An annotation without elements, kept in class files but absent at runtime.
 */
package evlenia;

public @interface PrimarySupertype {}
