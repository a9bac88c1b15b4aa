/*
 * Annotation with a class array value that defaults to empty.
 */
package evlenia;

public @interface QualifierParent {
    Class<?>[] value() default {};
}
