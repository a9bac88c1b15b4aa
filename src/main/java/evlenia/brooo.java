/*
 * Declares brooo, an annotation with no elements and default class-file retention.
 */
package evlenia;

public @interface brooo {}
