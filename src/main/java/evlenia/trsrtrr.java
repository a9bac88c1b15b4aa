/*
 * Annotation trsrtrr takes a value array of classes, written without the name.
 */
package evlenia;

public @interface trsrtrr {
  Class<?>[] value() default {};
}
