/*
 * Plain marker annotation; lacking @Retention, it is not visible reflectively.
 */
package evlenia;

public @interface InlineOnly {}
