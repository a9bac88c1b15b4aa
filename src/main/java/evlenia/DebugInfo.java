/*
 * Annotation carrying a string array, empty by default.
 */
package evlenia;

public @interface DebugInfo {
  String[] value() default {};
}
