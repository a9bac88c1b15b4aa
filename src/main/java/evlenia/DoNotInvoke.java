/*
 * An annotation whose value is a string array, empty by default.
 */
package evlenia;

public @interface DoNotInvoke {
  String[] value() default {};
}
