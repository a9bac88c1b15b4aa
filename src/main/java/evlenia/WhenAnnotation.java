/*
 * Runtime annotation carrying one ConditionResult, which defaults to ALWAYS.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ApplicableTo
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface WhenAnnotation {
  ConditionResult when() default ConditionResult.ALWAYS;
}
