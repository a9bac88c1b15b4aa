/*
 * Meta-annotation kept at runtime that marks another annotation type and names an annotation class
 * through qualifier.
 */
package evlenia;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Qualifier {
    Class<? extends Annotation> qualifier();
}
