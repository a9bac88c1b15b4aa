/*
 * A marker annotation listing literal kinds, empty unless kinds are given.
 */
package evlenia;

public @interface LiteralKinds {
  LiteralKind[] value() default {};
}
