/*
 * A marker annotation without members and with no target or retention settings.
 */
package evlenia;

public @interface DslMarked {}
