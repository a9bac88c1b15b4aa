/*
 * An annotation holding an array of classes as value, empty by default.
 */
package evlenia;

public @interface ParentQualifiers {
  Class<?>[] value() default {};
}
