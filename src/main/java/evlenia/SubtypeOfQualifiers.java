package evlenia;

/**
 * Annotation with a class array value; with no value given, the array is empty.
 */
public @interface SubtypeOfQualifiers {
    Class<?>[] value() default {};
}
