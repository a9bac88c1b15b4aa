package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DerivedFrom(BaseQualifier.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Bounds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeAnnotation {

}
