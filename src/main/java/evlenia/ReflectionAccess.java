package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** How much reflection a class keeps when translated (J2ObjC's ReflectionSupport). */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.PACKAGE})
public @interface ReflectionAccess {
    Level value();

    enum Level {
        NATIVE_ONLY,
        FULL
    }
}
