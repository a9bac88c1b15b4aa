/*
 * Annotation pairing SiPrefix values with quantity classes, both empty by default.
 */
package evlenia;

public @interface Quantified {
  SiPrefix[] prefix() default {};
  Class<?>[] quantity() default {};
}
