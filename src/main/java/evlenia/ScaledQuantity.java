/*
 * An annotation listing SI prefixes and quantity classes; both lists are empty unless given.
 */
package evlenia;

public @interface ScaledQuantity {
  SiPrefix[] prefix() default {};
  Class<?>[] quantity() default {};
}
