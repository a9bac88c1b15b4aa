/*
 * Annotation that lists immutability modes, with an empty array as the default.
 */
package evlenia;

public @interface ThreadSafe {
  ImmutabilityMode[] threading() default {};
}
