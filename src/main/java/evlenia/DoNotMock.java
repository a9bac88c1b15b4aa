/*
 * An annotation with an optional string array value, empty if omitted.
 */
package evlenia;

public @interface DoNotMock {
  String[] value() default {};
}
