/*
 * Meta-annotation kept at run time that applies only to annotation declarations and lists
 * permitted classes.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface TypeRestriction {

    // 允许的类型，默认为空
    Class<?>[] allowedTypes() default {};
}
