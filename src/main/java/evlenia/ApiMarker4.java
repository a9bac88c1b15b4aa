/*
 * Marker annotation with no members, retained in class files but not at runtime.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ExperimentalMarker
@RetentionLevel(RetentionKind.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
@Since(version = "1.3")
@JvmFlags
public @interface ApiMarker4 {
}
