/*
 * Annotation listing classes in value; empty when not given.
 */
package evlenia;

public @interface RelatedTypes {
  Class<?>[] value() default {};
}
