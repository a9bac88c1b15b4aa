package evlenia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AllowedTargets(allowedTargets = AnnotationTarget.TYPE)
@RetentionMode(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface ClassMarker {
}
