/*
 * Marker annotation for type uses and type parameters, kept at runtime so reflection can read it,
 * with several project meta-annotations attached.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultType(value = ElementTarget.LOWER_BOUND, types = {Void.class})
@Documented
@TypeHint
@NullableDefault(Nullability.NULL)
@Attributes({})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Marker11
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseAnnotation4 {




}
