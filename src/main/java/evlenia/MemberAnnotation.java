/*
 * Runtime-retained marker annotation with no members, targeted at types (annotation types
 * included), with @AllowedOn listing fields, methods and parameters.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationMarker
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@AllowedOn({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@GwtCompatible
public @interface MemberAnnotation {
}
