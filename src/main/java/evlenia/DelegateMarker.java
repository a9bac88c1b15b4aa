/*
 * A marker annotation with no members; with no @Retention it is kept only in class files.
 */
package evlenia;

public @interface DelegateMarker {}
