/*
 * Annotation with no members; it is not visible through runtime reflection.
 */
package evlenia;

public @interface ScriptQualifier {}
