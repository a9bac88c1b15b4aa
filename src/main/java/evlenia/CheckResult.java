/*
 * An annotation with no elements, no @Target and default retention.
 */
package evlenia;

public @interface CheckResult {}
