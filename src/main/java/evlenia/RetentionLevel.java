/*
 * An annotation whose optional value lists RetentionKind constants and is empty by default.
 */
package evlenia;

public @interface RetentionLevel {
  RetentionKind[] value() default {};
}
