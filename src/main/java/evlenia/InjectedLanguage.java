/*
 * Annotation whose value is a string array defaulting to empty.
 */
package evlenia;

public @interface InjectedLanguage {
  String[] value() default {};
}
