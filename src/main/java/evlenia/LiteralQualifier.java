/*
 * A marker annotation listing literal kinds, empty unless kinds are given.
 */
package evlenia;

public @interface LiteralQualifier {
  LiteralKind[] value() default {};
}
