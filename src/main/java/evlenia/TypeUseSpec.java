/*
 * Runtime-retained type-use and type-parameter qualifier tied to SpecTarget, carrying a
 * QualifierLevel.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeQualifier({SpecTarget.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseSpec {
    // Annotations written without an argument take level one.
    QualifierLevel value() default QualifierLevel.one;
}
