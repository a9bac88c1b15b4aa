/*
 * Repeatable runtime annotation for methods that pairs a qualifier annotation type with a boolean
 * result and expression strings. When one method carries several of them, they are gathered into
 * the nested Rules container.
 */
package evlenia;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inheritable
@Documented
@Repeatable(Rule.Rules.class)
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Rule {
    Class<? extends Annotation> qualifier();

    boolean result();

    String[] expression();

    /**
     * Container for repeated {@link Rule} annotations.
     */
    @Inheritable
    @Documented
    @Target({ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Rules {
        // Holds every Rule placed on one method. The compiler fills this array when Rule is
        // repeated.
        Rule[] value();
    }

}
