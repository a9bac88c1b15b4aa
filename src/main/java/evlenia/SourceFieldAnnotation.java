/*
 * Field-only annotation with no members, kept only in source so compiled classes lack it; the Java
 * and Kotlin meta-annotations agree.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MustBeDocumented
@KotlinTarget(allowedTargets = AnnotationTarget.FIELD)
@KotlinRetention(AnnotationRetention.SOURCE)
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD})
public @interface SourceFieldAnnotation {
}
