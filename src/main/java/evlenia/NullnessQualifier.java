/*
 * Annotation holding ConditionResult values in when, empty by default.
 */
package evlenia;

public @interface NullnessQualifier {
  ConditionResult[] when() default {};
}
