/*
 * Marker annotation with no members, kept in class files but not at runtime.
 */
package evlenia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Since(
  version = "1.2"
)
@KotlinRetention(AnnotationRetention.BINARY)
@Retention(RetentionPolicy.CLASS)
public @interface BinaryVersionMarker {
}
