/*
 * Annotation with no members; without @Retention it is not readable by reflection.
 */
package evlenia;

public @interface BaseQualifier {}
