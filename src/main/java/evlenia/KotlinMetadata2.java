/*
 * Annotation holding a string array, empty by default.
 */
package evlenia;

public @interface KotlinMetadata2 {
  String[] value() default {};
}
