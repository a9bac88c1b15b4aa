/*
 * Marker annotation that can be placed on type uses and type parameters, is kept at runtime and
 * documented, and declares no members of its own.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@sf(rrrbowtwt.class)
@wj({vy.EXPLICIT_LOWER_BOUND, vy.EXPLICIT_UPPER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@rruwwu(vy.LOWER_BOUND)
public @interface BoundAnnotation {}
