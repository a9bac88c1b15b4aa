/*
 * An annotation holding arrays of DeprecationLevel values and message strings, both empty by
 * default.
 */
package evlenia;

public @interface DeprecatedApi {
  DeprecationLevel[] level() default {};
  String[] message() default {};
}
