package evlenia;

/**
 * Annotation holding an ElementTarget array value, empty by default.
 */
public @interface Targets {
  ElementTarget[] value() default {};
}
