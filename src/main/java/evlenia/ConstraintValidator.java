package evlenia;

import java.lang.annotation.Annotation;

/**
 * Checks a value against the constraint annotation A (ValidRegex.ValidRegexChecker: whether a
 * String is a valid pattern).
 */
public interface ConstraintValidator<A extends Annotation> {
    ConditionResult validate(A annotation, Object value);
}
