/*
 * A runtime-retained annotation, allowed only on parameters, that has no members and serves purely
 * as a marker.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AllowedTargets(ElementType.PARAMETER)
@AnnotationMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ParamMarker {
}
