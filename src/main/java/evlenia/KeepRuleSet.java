/*
 * Annotation listing classes in value, with an empty array by default.
 */
package evlenia;

public @interface KeepRuleSet {
  Class<?>[] value() default {};
}
