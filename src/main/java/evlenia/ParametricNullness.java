/*
 * A memberless annotation; lacking @Retention, Java keeps it out of runtime reflection.
 */
package evlenia;

public @interface ParametricNullness {}
