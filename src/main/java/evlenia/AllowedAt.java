/*
 * Annotation holding ElementTarget values, an empty array when none are given.
 */
package evlenia;

public @interface AllowedAt {
    ElementTarget[] value() default {};
}
