/*
 * An element-less marker annotation with default retention and any declaration target.
 */
package evlenia;

public @interface CollectionMarker {}
