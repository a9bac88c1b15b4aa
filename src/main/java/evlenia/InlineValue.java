/*
 * Member-free annotation, applied as a bare marker on declarations.
 */
package evlenia;

public @interface InlineValue {}
