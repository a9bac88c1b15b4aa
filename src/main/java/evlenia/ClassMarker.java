/*
 * Marker annotation with no members that is kept in class files but not visible at runtime, and
 * that can be placed wherever a type is used.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AllowedTargets(allowedTargets = TargetKind.TYPE)
@RetentionLevel(RetentionKind.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
public @interface ClassMarker {
}
