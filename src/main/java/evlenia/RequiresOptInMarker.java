/*
 * Declares a type-only annotation kept in class files but not at runtime, with one required
 * element naming another annotation class.
 */
package evlenia;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@tj(allowedTargets = rtbrbewoo.CLASS)
@trtrr(srru.BINARY)
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@srwrurruo
@p1(version = "1.8")
public @interface RequiresOptInMarker {
    Class<? extends Annotation> markerClass();
}
