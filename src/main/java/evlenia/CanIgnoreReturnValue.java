/*
 * Declares an element-less annotation with default class-file retention and no target limits.
 */
package evlenia;

public @interface CanIgnoreReturnValue {}
