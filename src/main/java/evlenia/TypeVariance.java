/*
 * A runtime-retained type qualifier annotation for type uses and type parameters, declared as a
 * subtype of four qualifiers, with LOWER_BOUND as its default location.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultLocation({ElementTarget.LOWER_BOUND})
@SubtypeOf({UpperQualifier.class, OuterQualifier.class, ParentQualifier.class, BaseQualifier.class})
@TargetLocations({ElementTarget.EXPLICIT_LOWER_BOUND, ElementTarget.EXPLICIT_UPPER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeVariance {
}
