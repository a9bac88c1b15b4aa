/*
 * A documented type-qualifier annotation with SOURCE retention, so it is absent from class files.
 * Its empty @Target means it cannot annotate any declaration.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({})
@Documented
@TypeQualifier(TypeParameterAnnotation.class)
@Retention(RetentionPolicy.SOURCE)
public @interface SourceOnlyMarker {
}
