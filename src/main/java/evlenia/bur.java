/*
 * Declares bur, an element-less annotation that reflection cannot read at runtime.
 */
package evlenia;

public @interface bur {}
