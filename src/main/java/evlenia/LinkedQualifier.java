/*
 * A marker annotation carrying an optional array of classes, empty by default.
 */
package evlenia;

public @interface LinkedQualifier {
  Class<?>[] value() default {};
}
