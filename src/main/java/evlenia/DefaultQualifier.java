/*
 * Annotation naming classes; the list defaults to empty.
 */
package evlenia;

public @interface DefaultQualifier {
  Class<?>[] types() default {};
}
