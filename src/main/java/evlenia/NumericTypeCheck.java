/*
 * Runtime-retained type-use qualifier under the TypeUseMarker parent. It is implied for the six
 * boxed and primitive numeric types and is the default for float and double.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ImpliedForTypes(types = {Byte.class, Integer.class, Long.class, Short.class, Float.class, Double.class}, typeKinds = {ValueKind.BYTE, ValueKind.INT, ValueKind.LONG, ValueKind.SHORT, ValueKind.FLOAT, ValueKind.DOUBLE})
@ParentQualifier(TypeUseMarker.class)
@DefaultForTypes(types = {Float.class, Double.class}, typeKinds = {ValueKind.FLOAT, ValueKind.DOUBLE})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NumericTypeCheck {
}
