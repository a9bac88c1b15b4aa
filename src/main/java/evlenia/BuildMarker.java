/*
 * Declares a marker annotation with no members that is kept in class files but not at runtime, and
 * is shown in generated docs.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KotlinMetadata
@Retain(RetainPolicy.BINARY)
@Documented
@Retention(RetentionPolicy.CLASS)
@SinceVersion(
   version = "1.4"
)
@JvmFlags(
   level = JvmFlags.Level.WARNING
)
public @interface BuildMarker {
}
