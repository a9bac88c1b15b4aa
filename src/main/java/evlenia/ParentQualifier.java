/*
 * An annotation whose value is an array of classes, empty when not given.
 */
package evlenia;

public @interface ParentQualifier {
  Class<?>[] value() default {};
}
