package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Meta-annotation for annotation classes.
 *
 */
@AllowedTargets(allowedTargets = AnnotationTarget.ANNOTATION_CLASS)
@MetaMarker
@RetentionLevel(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationMarker {

}
