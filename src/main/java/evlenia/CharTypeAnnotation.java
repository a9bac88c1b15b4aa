/*
 * Defines a type-use qualifier that the type system applies by default to char and Character
 * types, and also uses as their upper bound.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Listed as a subtype of TypeUseMarker in its qualifier hierarchy.
 */
@DefaultForKinds(typeKinds = ValueKind.CHAR, types = {Character.class})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@Supertypes({TypeUseMarker.class})
@Retention(RetentionPolicy.RUNTIME)
@UpperBoundForKinds(typeKinds = ValueKind.CHAR, types = {Character.class})
public @interface CharTypeAnnotation {}
