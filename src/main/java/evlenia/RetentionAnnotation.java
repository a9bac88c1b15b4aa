/*
 * Meta-annotation that can be placed only on annotation types, is kept at runtime so reflection
 * can read it, and declares a retention value defaulting to RUNTIME.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TargetAnnotation(
        allowedTargets = AnnotationTarget.ANNOTATION_CLASS
)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface RetentionAnnotation {
    AnnotationRetention value() default AnnotationRetention.RUNTIME;
}
