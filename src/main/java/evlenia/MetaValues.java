/*
 * An annotation with one Class array element named value, so shorthand works.
 */
package evlenia;

public @interface MetaValues {
  Class<?>[] value() default {};
}
