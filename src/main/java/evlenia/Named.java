/*
 * Because the element is value, @Named("x") works without braces or a name.
 */
package evlenia;

public @interface Named {
  String[] value() default {};
}
