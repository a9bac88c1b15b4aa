/*
 * Declares a documented, runtime-retained annotation for type parameters and type uses, carrying
 * an array of string values.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerAnnotation(TypeParameterAnnotation.class)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeTag {
	String[] value();
}
