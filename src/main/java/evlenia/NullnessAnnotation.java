/*
 * Annotation for fields, methods and parameters, kept at runtime and marked as a nullness
 * qualifier whose condition is UNKNOWN; no elements.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@NullnessQualifier(when = ConditionResult.UNKNOWN)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Constraint
@GwtCompatible
public @interface NullnessAnnotation {
}
