/*
 * Marker annotation with no members; kept in class files by default.
 */
package evlenia;

public @interface ObsoleteCoroutinesApi {}
