/*
 * Marker annotation without elements, with class retention by default.
 */
package evlenia;

public @interface UnboundedQualifier {}
