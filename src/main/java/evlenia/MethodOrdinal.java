/*
 * Documented method annotation, kept at runtime, that carries one required int value and is itself
 * marked Keep.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Keep
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodOrdinal {
    int value();
}
