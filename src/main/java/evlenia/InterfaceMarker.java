/*
 * Annotation without elements that marks a declaration by its presence alone.
 */
package evlenia;

public @interface InterfaceMarker {}
