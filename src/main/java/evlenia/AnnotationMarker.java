/*
 * Declares a marker annotation, kept at runtime, that can be placed only on other annotation
 * types.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@AllowedTargets(allowedTargets = TargetKind.ANNOTATION_CLASS)
public @interface AnnotationMarker {

}
