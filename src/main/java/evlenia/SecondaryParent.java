/*
 * Annotation with no members, kept out of runtime reflection by default.
 */
package evlenia;

public @interface SecondaryParent {}
