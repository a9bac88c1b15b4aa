/*
 * Empty annotation type with no target restriction, so most declarations accept it.
 */
package evlenia;

public @interface InterfaceQualifier {}
