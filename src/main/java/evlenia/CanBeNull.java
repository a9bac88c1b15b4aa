/*
 * An element-less annotation; lacking @Retention, it stays in class files and is not readable by
 * runtime reflection.
 */
package evlenia;

public @interface CanBeNull {}
