package evlenia;

/**
 * Annotation with a class array value defaulting to empty.
 */
public @interface SupertypeQualifier {
  Class<?>[] value() default {};
}
