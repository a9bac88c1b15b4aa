/*
 * Documented marker for types and type uses that carries an optional list of classes; with CLASS
 * retention it is not visible to runtime reflection.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE, ElementType.TYPE_USE})
@Retention(RetentionPolicy.CLASS)
public @interface TypeMarker {
    Class<?>[] value() default {};
}
