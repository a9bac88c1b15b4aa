/*
 * Elementless marker annotation, recorded in class files but not kept at runtime.
 */
package evlenia;

public @interface InternalUse {}
