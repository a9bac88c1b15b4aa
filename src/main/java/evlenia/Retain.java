/*
 * An annotation whose optional value lists RetainPolicy constants and is empty by default.
 */
package evlenia;

public @interface Retain {
  RetainPolicy[] value() default {};
}
