/*
 * Annotation holding Java ElementType values, an empty array by default.
 */
package evlenia;

import java.lang.annotation.ElementType;

public @interface AllowedOn {
  ElementType[] value() default {};
}
