/*
 * An annotation that declares no elements, so it is used bare.
 */
package evlenia;

public @interface PriorityValidator {}
