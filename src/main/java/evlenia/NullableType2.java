/*
 * Type-use annotation kept at runtime, tagged with LiteralQualifier for NULL, DefaultQualifier for
 * Void and an empty QualifierHierarchy.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@LiteralQualifier(LiteralKind.NULL)
@DefaultQualifier(types = Void.class)
@QualifierHierarchy({})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface NullableType2 {
}
