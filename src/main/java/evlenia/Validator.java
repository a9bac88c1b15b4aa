/*
 * An annotation type with no members and no declared retention.
 */
package evlenia;

public @interface Validator {
}
