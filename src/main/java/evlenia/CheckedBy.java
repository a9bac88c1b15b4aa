/*
 * An annotation taking an optional array of classes, empty when omitted.
 */
package evlenia;

public @interface CheckedBy {
  Class<?>[] value() default {};
}
