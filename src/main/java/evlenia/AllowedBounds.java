/*
 * Annotation holding BoundLocation values, an empty array when none are given.
 */
package evlenia;

public @interface AllowedBounds {
    BoundLocation[] value() default {};
}
