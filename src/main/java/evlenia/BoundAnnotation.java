/*
 * Defines a documented annotation kept at runtime that can mark type uses and type parameters; its
 * meta-annotations tie it to LowerBound, UpperBound and the two explicit-bound ElementTarget
 * values.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@ClassBounds({LowerBound.class, UpperBound.class})
@ElementBounds({ElementTarget.EXPLICIT_LOWER_BOUND, ElementTarget.EXPLICIT_UPPER_BOUND})
public @interface BoundAnnotation {}
