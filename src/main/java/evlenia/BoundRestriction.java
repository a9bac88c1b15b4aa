/*
 * An annotation listing BoundLocation values, empty unless given; with no @Retention, reflection
 * cannot read it.
 */
package evlenia;

public @interface BoundRestriction {
  BoundLocation[] value() default {};
}
