/*
 * Empty marker annotation; it carries no data, only its presence.
 */
package evlenia;

public @interface Inheritable {}
