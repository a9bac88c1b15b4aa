/*
 * Annotation listing TypeCategory values, empty by default.
 */
package evlenia;

public @interface DefaultForTypeKinds {
  TypeCategory[] typeKinds() default {};
}
