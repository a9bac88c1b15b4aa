/*
 * A marker annotation whose optional version list is empty by default.
 */
package evlenia;

public @interface Since {
  String[] version() default {};
}
