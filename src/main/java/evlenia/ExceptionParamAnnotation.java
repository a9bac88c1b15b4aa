/*
 * Runtime-retained, documented annotation with no members whose empty @Target lets it appear only
 * as an element type inside other annotations.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@rruwwu(ElementTarget.EXCEPTION_PARAMETER)
@sf(erewu.class)
@rtestrrr
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface ExceptionParamAnnotation {}
