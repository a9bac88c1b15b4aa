/*
 * Annotation carrying a string array, which is empty by default.
 */
package evlenia;

public @interface Hint {
  String[] value() default {};
}
