/*
 * An annotation holding an optional list of version strings, empty by default.
 */
package evlenia;

public @interface SinceKotlin {
  String[] version() default {};
}
