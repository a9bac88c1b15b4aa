/*
 * Annotation with level, message and replaceWith arrays, each empty by default.
 */
package evlenia;

public @interface Obsolete {
  DeprecationLevel[] level() default {};
  String[] message() default {};
  Replacement[] replaceWith() default {};
}
