/*
 * A marker annotation with no members, kept at default class retention.
 */
package evlenia;

public @interface NeverNull {}
