/*
 * Source-only annotation with an empty target list, so it applies to no declaration; it is
 * meta-annotated with no qualifiers.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Qualifiers({})
@Marker11
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface NoTargetMarker {
}
