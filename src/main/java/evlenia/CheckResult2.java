/*
 * Declares a second element-less annotation, separate from CheckResult, with default retention.
 */
package evlenia;

public @interface CheckResult2 {}
