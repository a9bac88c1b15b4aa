/*
 * An annotation whose only element is a Class array, empty by default.
 */
package evlenia;

public @interface Meta {
  Class<?>[] value() default {};
}
