/*
 * Marker annotation with no members, allowed on type uses and type parameters, and kept at runtime
 * so reflection can read it.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Annotated(TypeTarget.class)
public @interface TypeAnnotation {
}
