/*
 * An annotation with one string-array value element, empty by default.
 */
package evlenia;

public @interface SourceDebug {
  String[] value() default {};
}
