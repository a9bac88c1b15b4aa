/*
 * Declares a source-retention annotation with one name element; the empty @Target list leaves no
 * declaration in Java that it can be placed on.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DocumentedMarker
@MetadataTarget(allowedTargets = TargetKind.FILE)
@MetadataRetention(AnnotationRetention.SOURCE)
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@MetadataVersion(version = "1.2")
public @interface SourceLabel {
   String name();
}
