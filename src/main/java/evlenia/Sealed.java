/*
 * Member-less annotation with default retention, so reflection cannot read it.
 */
package evlenia;

public @interface Sealed {}
