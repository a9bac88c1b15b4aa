/*
 * Annotation kept at runtime, usable on type uses and type parameters, and also marked with
 * receiver and return targets.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeMeta
@Targets({
        ElementTarget.RECEIVER,
        ElementTarget.RETURN,
})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseAnnotation2 {}
