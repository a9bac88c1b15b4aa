/*
 * Annotation without members; its default retention is not readable at run time.
 */
package evlenia;

public @interface SecondaryQualifier {
}
