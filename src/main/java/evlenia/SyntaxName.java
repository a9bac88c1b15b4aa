package evlenia;

/**
 * Annotation with a String array value that defaults to empty.
 */
public @interface SyntaxName {
  String[] value() default {};
}
