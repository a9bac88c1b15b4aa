package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Marks the annotated element as holding a regular expression.
 */
@Constraint
@SyntaxName("RegEx")
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidRegex {
    /**
     * @return Specifies evaluation option
     */
    ConditionResult when() default ConditionResult.ALWAYS;

    /**
     * Checks if given string is valid regular expression 
     */
    class ValidRegexChecker implements ConstraintValidator<ValidRegex> {
        @Override
        public ConditionResult validate(ValidRegex annotation, Object object) {
            // null also fails instanceof, so a null value counts as NEVER.
            if (!(object instanceof String)) return ConditionResult.NEVER;

            try {
                // Compiled only to test the syntax; the Pattern is discarded.
                Pattern.compile((String) object);
            } catch (PatternSyntaxException ex) {
                return ConditionResult.NEVER;
            }
            return ConditionResult.ALWAYS;
        }
    }
}
