/*
 * Annotation naming classes and ValueKind constants; both arrays default to empty.
 */
package evlenia;

public @interface ImpliedForTypes {
  Class<?>[] types() default {};
  ValueKind[] typeKinds() default {};
}
