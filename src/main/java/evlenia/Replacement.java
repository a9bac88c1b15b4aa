/*
 * Annotation with expression strings and import classes, both empty by default.
 */
package evlenia;

public @interface Replacement {
  String[] expression() default {};
  Class<?>[] imports() default {};
}
