/*
 * A marker annotation with no members and default CLASS retention.
 */
package evlenia;

public @interface Retained {
}
