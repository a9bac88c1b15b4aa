/*
 * An annotation listing classes in its value array, which is empty by default.
 */
package evlenia;

public @interface DerivedFrom {
  Class<?>[] value() default {};
}
