/*
 * Runtime annotation for type uses and type parameters, meta-annotated as a type marker with no
 * qualifiers and allowed only on explicit lower and upper bounds.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeMarker
@Qualifiers({})
@Marker11
@AllowedBounds({BoundLocation.EXPLICIT_LOWER_BOUND, BoundLocation.EXPLICIT_UPPER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BoundsMarker {
}
