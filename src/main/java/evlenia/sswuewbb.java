/*
 * Declares sswuewbb, an element-less annotation used bare, as @sswuewbb.
 */
package evlenia;

public @interface sswuewbb {}
