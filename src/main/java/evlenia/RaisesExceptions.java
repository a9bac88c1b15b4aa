/*
 * Source-only annotation for methods and constructors that lists the exception classes they may
 * raise. The Meta annotations mirror the same targets and source retention.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaTarget(
   allowedTargets = {AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.CONSTRUCTOR}
)
@MetaRetention(RetentionScope.SOURCE)
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface RaisesExceptions {
   // Required element, so every use must name at least an array.
   Class<? extends Throwable>[] exceptionClasses();
}
