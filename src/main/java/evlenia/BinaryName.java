/*
 * An annotation carrying an array of names that defaults to empty; without @Retention it is not
 * readable at run time.
 */
package evlenia;

public @interface BinaryName {
  String[] name() default {};
}
