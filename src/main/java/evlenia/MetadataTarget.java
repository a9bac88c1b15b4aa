/*
 * An annotation whose allowedTargets element takes TargetKind values, empty by default.
 */
package evlenia;

public @interface MetadataTarget {
  TargetKind[] allowedTargets() default {};
}
