/*
 * Annotation listing classes, an empty array when a use gives none.
 */
package evlenia;

public @interface AppliesTo {
  Class<?>[] value() default {};
}
