/*
 * Qualifier annotation for type uses and type parameters, kept at runtime. Its meta-annotations
 * tie it to primitive and string literals, make it the default for all eight primitive type kinds,
 * and place it under TopQualifier.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@LiteralKinds({LiteralKind.PRIMITIVE, LiteralKind.STRING})
@DefaultForTypeKinds(typeKinds = {
        TypeCategory.BOOLEAN,
        TypeCategory.BYTE,
        TypeCategory.CHAR,
        TypeCategory.DOUBLE,
        TypeCategory.FLOAT,
        TypeCategory.INT,
        TypeCategory.LONG,
        TypeCategory.SHORT})
@ParentQualifier(TopQualifier.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface PrimitiveTypeHint {
}
