/*
 * Marker annotation with no members, kept in class files but not at runtime, that applies to
 * methods and constructors; its own meta-annotations also list properties.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SinceVersion(version = "1.7")
@AllowedTargets(
    allowedTargets = {
        TargetKind.CONSTRUCTOR,
        TargetKind.FUNCTION,
        TargetKind.PROPERTY
       
    }
)
@RetentionLevel(RetentionKind.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface CallableMarker {
}
