/*
 * Annotation listing classes in value; omitted, it is empty.
 */
package evlenia;

public @interface Qualifiers {
  Class<?>[] value() default {};
}
