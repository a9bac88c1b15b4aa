/*
 * Marker annotation declared for type parameters, kept in class files but not available at
 * runtime.
 */
package evlenia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target2(allowedTargets = {AnnotationTarget.TYPE_PARAMETER})
@Retention2(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface TypeMarker {
}
