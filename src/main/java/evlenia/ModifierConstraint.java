/*
 * Annotation for other annotation types, kept in class files, that lists modifiers as
 * javax.lang.model or Error Prone Modifier values, both empty by default.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.lang.model.element.Modifier;

@Documented
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ModifierConstraint {

    @Deprecated
    Modifier[] value() default {};

    com.google.errorprone.annotations.Modifier[] modifier() default {};
}
