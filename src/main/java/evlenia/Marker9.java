/*
 * A marker with no members, allowed on parameters, methods and fields; with no @Retention it
 * defaults to class retention.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@MetaAnnotation
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface Marker9 {
}
