/*
 * An annotation with a hiddenSince string array that is empty by default.
 */
package evlenia;

public @interface DeprecatedSinceKotlin {
  String[] hiddenSince() default {};
}
