/*
 * A memberless annotation with Java's default class-file retention.
 */
package evlenia;

public @interface ProvidedComponent {}
