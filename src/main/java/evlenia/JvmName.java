/*
 * Annotation holding an array of names, empty by default.
 */
package evlenia;

public @interface JvmName {
  String[] name() default {};
}
