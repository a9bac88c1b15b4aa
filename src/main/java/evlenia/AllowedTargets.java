/*
 * Annotation with TargetKind and ElementType arrays, both empty by default.
 */
package evlenia;

import java.lang.annotation.ElementType;

public @interface AllowedTargets {
  TargetKind[] allowedTargets() default {};
  ElementType[] value() default {};
}
