/*
 * A memberless annotation with Java's default class-file retention and no target limit.
 */
package evlenia;

public @interface PlatformOnly {}
