/*
 * Declares a runtime-retained annotation for types, with two nested method annotations, Handler
 * and NamedHandler, whose presence and values stay readable through reflection.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bridge {
    @Target({ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Handler {
    }

    @Target({ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface NamedHandler {
        boolean inline() default false;

        String name() default "";
    }
}
