/*
 * Defines a runtime-retained type-use annotation, qualified by TypeUseMarker6, whose value
 * defaults to QualifierLevel.one.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@TypeQualifier(TypeUseMarker6.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
public @interface TypeUseMarker10 {
    QualifierLevel value() default QualifierLevel.one;
}
