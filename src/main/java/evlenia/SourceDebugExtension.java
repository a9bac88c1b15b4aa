/*
 * An annotation whose value element, a string array, defaults to empty.
 */
package evlenia;

public @interface SourceDebugExtension {
  String[] value() default {};
}
