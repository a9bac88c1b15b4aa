/*
 * A member-less annotation; lacking @Retention, it is kept in class files but is not visible to
 * reflection at run time.
 */
package evlenia;

public @interface Beta {}
