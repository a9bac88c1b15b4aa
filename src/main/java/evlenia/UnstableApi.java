/*
 * Annotation with no elements, marking only by its presence.
 */
package evlenia;

public @interface UnstableApi {}
