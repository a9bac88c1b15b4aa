/*
 * A memberless marker annotation, not visible to runtime reflection by default.
 */
package evlenia;

public @interface PublicApi {}
