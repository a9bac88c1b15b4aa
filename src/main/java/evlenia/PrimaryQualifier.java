/*
 * A marker annotation that has no elements and no declared retention.
 */
package evlenia;

public @interface PrimaryQualifier {
}
