/*
 * A marker annotation with no members; its uses are kept in class files but are not visible
 * through reflection at run time.
 */
package evlenia;

public @interface ConfigProperty {}
