/*
 * Documented annotation for type uses and type parameters, meta-annotated with explicit lower and
 * upper bound locations.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Suppression({})
@BoundRestriction({BoundLocation.EXPLICIT_LOWER_BOUND, BoundLocation.EXPLICIT_UPPER_BOUND})
public @interface TypeUseMarker9 {
}
