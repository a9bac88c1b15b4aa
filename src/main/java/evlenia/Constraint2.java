/*
 * Runtime-retained annotation for CharSequence targets, with a required value and a condition that
 * defaults to ALWAYS.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Applicable(applicableTo = CharSequence.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Constraint2 {
    String value();
    ConditionResult when() default ConditionResult.ALWAYS;
}
