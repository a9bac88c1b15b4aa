/*
 * An annotation taking an optional array of strings as its value.
 */
package evlenia;

public @interface DoNotCall {
  String[] value() default {};
}
