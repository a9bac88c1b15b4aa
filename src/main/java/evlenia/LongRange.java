/*
 * A type-use annotation that carries lower and upper long bounds, checked through
 * TypeParameterAnnotation. Both bounds default to the full long range.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidatedBy(TypeParameterAnnotation.class)
@Documented
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
public @interface LongRange {
  /**
   * Lower bound
   */
  long from() default Long.MIN_VALUE;

  /**
   * Upper bound
   */
  long to() default Long.MAX_VALUE;
}
