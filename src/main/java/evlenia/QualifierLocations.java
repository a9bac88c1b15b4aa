/*
 * Annotation listing ElementTarget values; the list is empty when omitted.
 */
package evlenia;

public @interface QualifierLocations {
    ElementTarget[] value() default {};
}
