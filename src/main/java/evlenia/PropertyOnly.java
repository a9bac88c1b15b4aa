/*
 * Source-retention marker that is dropped at compile time. Its empty Java @Target allows it on no
 * Java declaration, while AllowedTargets names properties.
 */
package evlenia;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AllowedTargets(allowedTargets = TargetKind.PROPERTY)
@RetentionLevel(RetentionKind.SOURCE)
@Target({
})

@Retention(RetentionPolicy.SOURCE)
public @interface PropertyOnly {
}
