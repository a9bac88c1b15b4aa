/*
 * A marker annotation with no elements and Java's default retention.
 */
package evlenia;

public @interface PrimaryParent {}
