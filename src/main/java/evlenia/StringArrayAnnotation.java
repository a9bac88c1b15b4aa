/*
 * A runtime-kept type-use annotation that carries two arrays of strings, value and offset, that
 * the Checker Framework's JavaExpression marks to parse as Java expressions.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.checkerframework.framework.qual.JavaExpression;

@ContainedIn(StringArrayContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
public @interface StringArrayAnnotation {
    @JavaExpression
    String[] offset();

    @JavaExpression
    String[] value();
}
