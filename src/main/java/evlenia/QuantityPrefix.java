/*
 * Runtime-retained, documented type-use annotation whose meta-annotations bind it to Quantity
 * scaled by the kilo prefix, with Value2 as its supertype.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ScaledQuantity(prefix = SiPrefix.kilo, quantity = Quantity.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Supertype(Value2.class)
public @interface QuantityPrefix {
}
