/*
 * An annotation holding a RetentionScope array, which is empty when omitted.
 */
package evlenia;

public @interface MetaRetention {
  RetentionScope[] value() default {};
}
