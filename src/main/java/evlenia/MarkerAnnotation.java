/*
 * Documented meta-annotation, kept at runtime, that applies only to annotation types; its value
 * lists classes and is empty by default.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationMarker
@AppliesTo({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(java.lang.annotation.ElementType.ANNOTATION_TYPE)
public @interface MarkerAnnotation {
    Class<?>[] value() default {};

}
