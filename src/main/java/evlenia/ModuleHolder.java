/*
 * A runtime-kept type annotation that lists module classes, with none by default. Its two nested
 * marker annotations are also kept at runtime, so reflection can find them on classes.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.TYPE)
public @interface ModuleHolder {
    Class<?>[] modules() default {};

    @Documented
    @Retention(value = RetentionPolicy.RUNTIME)
    @Target(value = ElementType.TYPE)
    @interface Scoped {
    }

    @Documented
    @Retention(value = RetentionPolicy.RUNTIME)
    @Target(value = ElementType.TYPE)
    @interface Marker {
    }
}
