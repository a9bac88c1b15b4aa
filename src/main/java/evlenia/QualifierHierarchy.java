/*
 * Annotation listing classes in value; an empty array when omitted.
 */
package evlenia;

public @interface QualifierHierarchy {
  Class<?>[] value() default {};
}
