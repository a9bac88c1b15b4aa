/*
 * Nickname for JSR-305 Nonnull with When.UNKNOWN, for fields, methods and parameters whose
 * nullability is unspecified; retained at runtime.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Nonnull(
   when = When.UNKNOWN
)
@TypeQualifierNickname
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Beta
public @interface NullabilityUnknown {
}
