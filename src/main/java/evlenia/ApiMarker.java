/*
 * Declares a documented marker annotation with no members, kept in class files but not readable
 * through reflection at run time, and allowed on types, methods and parameters.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.RetentionPolicy;

@MustBeDocumented
@AllowedTargets(allowedTargets = {TargetKind.ANNOTATION_CLASS})
@RetentionLevel(RetentionKind.BINARY)
@Documented
@java.lang.annotation.Retention(RetentionPolicy.CLASS)
@java.lang.annotation.Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER})
@JvmFlags
public @interface ApiMarker {
}
