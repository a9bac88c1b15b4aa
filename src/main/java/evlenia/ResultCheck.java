/*
 * Declares a runtime-retained annotation for methods and constructors that pairs expression
 * strings and target values with an expected boolean result; repeating it on one element wraps the
 * copies in Container.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Repeatable check that pairs expressions and target values with an expected result.
 */
@Contract(qualifier = Validator.class)
@Verified
@Documented
@Repeatable(ResultCheck.Container.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ResultCheck {

    String[] expression();

    @Named("value")
    @Nullable
    String[] targetValue();

    boolean result();

    // offset defaults to an empty array and may be left out, while expression, targetValue and
    // result must always be given.
    @Named("offset")
    @Nullable
    String[] offset() default {};

    /**
     * Container for repeated {@link ResultCheck} annotations.
     */
    @Documented
    @Contract(qualifier = Validator.class)
    @Verified
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface Container {

        ResultCheck[] value();
    }
}
