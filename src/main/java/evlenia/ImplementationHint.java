/*
 * Annotation holding an optional string array named value, empty by default.
 */
package evlenia;

public @interface ImplementationHint {
  String[] value() default {};
}
