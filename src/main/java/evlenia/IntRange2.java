/*
 * Runtime-retained type-use annotation recording an int range as from and to, defaulting to 0
 * through Integer.MAX_VALUE.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotatedBy(TypeParameterAnnotation.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
public @interface IntRange2 {
    int from() default 0;
    int to() default Integer.MAX_VALUE;
}
