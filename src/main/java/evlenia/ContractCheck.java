/*
 * Annotation for methods and constructors that pairs expression strings with an expected boolean
 * result, kept at runtime so reflection can read it.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@QualifiedBy(qualifier = ScriptQualifier.class)
@Marker
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(ContractCheck.ContractChecks.class)
public @interface ContractCheck {

    // Container that holds the values when ContractCheck is applied more than once to the same
    // element.
    @Documented
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @QualifiedBy(qualifier = ScriptQualifier.class)
    @Marker
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ContractChecks {
        ContractCheck[] value();
    }

    String[] expression();

    boolean result();
}
