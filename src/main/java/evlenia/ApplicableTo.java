package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target(ElementType.ANNOTATION_TYPE)
public @interface ApplicableTo {
    Class<?> applicableTo() default Object.class;

    /** The type locations the annotated qualifier may be written at. */
    ElementTarget[] value() default {};
}
