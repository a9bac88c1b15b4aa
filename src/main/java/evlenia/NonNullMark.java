/*
 * Member-less marker annotation; default retention keeps it in class files.
 */
package evlenia;

public @interface NonNullMark {}
