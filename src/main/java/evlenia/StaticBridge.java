/*
 * A marker annotation without elements, applied bare.
 */
package evlenia;

public @interface StaticBridge {}
