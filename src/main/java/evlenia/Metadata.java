/*
 * An element-less marker annotation that is not visible through runtime reflection.
 */
package evlenia;

public @interface Metadata {}
