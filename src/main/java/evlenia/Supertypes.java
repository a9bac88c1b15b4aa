package evlenia;

/**
 * Annotation holding class references; value defaults to an empty array.
 */
public @interface Supertypes {
  Class<?>[] value() default {};
}
