/*
 * A marker annotation with no members; without @Retention it keeps the default CLASS retention.
 */
package evlenia;

public @interface FlowPreview {}
