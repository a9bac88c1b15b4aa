/*
 * An annotation carrying an optional string-array value, empty by default.
 */
package evlenia;

public @interface SourceDebugInfo {
  String[] value() default {};
}
