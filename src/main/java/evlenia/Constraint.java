/*
 * A marker annotation with no members; its uses are invisible to reflection at run time.
 */
package evlenia;

public @interface Constraint {}
