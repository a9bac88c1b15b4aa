/*
 * Annotation p1 takes a version array of strings, empty when omitted.
 */
package evlenia;

public @interface p1 {
  String[] version() default {};
}
