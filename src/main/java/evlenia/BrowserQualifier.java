package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime-retained type-use marker for a milli-scaled unit under TypeUseContainer (TypeAnnotation5 is its kilo sibling).
 */
@sf(TypeUseContainer.class)
@Quantified(
        prefix = SiPrefix.milli,
        quantity = TypeUseSpec.class
)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BrowserQualifier {
}
