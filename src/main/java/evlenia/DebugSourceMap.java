/*
 * Annotation holding a string array, empty unless given.
 */
package evlenia;

public @interface DebugSourceMap {
  String[] value() default {};
}
