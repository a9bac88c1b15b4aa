/*
 * Annotation whose threading element lists immutability modes, empty by default.
 */
package evlenia;

public @interface ThreadingContract {
  ImmutabilityMode[] threading() default {};
}
