/*
 * Annotation tj lists allowedTargets as rtbrbewoo constants, none by default.
 */
package evlenia;

public @interface tj {
  rtbrbewoo[] allowedTargets() default {};
}
