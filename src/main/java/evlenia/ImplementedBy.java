/*
 * Runtime-retained meta-annotation that links an annotation type to the annotation class given in
 * value; it can mark only annotation types.
 */
package evlenia;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ImplementedBy {
    Class<? extends Annotation> value();
}
