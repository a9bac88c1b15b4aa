/*
 * Declares a runtime-retained annotation for type uses and type parameters, marked with
 * ParentQualifier for BaseQualifier, holding an array of expression strings.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ParentQualifier(BaseQualifier.class)
public @interface Labels2 {
  @ExpressionString String[] value();
}
