/*
 * Annotation pairing class and ValueKind lists, both empty by default.
 */
package evlenia;

public @interface DefaultForTypes {
  Class<?>[] types() default {};
  ValueKind[] typeKinds() default {};
}
