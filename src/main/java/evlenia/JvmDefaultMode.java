/*
 * A runtime-retained annotation for methods, marked deprecated with a message pointing to the
 * newer jvm-default modes.
 */
package evlenia;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SinceVersion(version = "1.2")
@Target(ElementType.METHOD)
@AllowedTargets(allowedTargets = {TargetKind.FUNCTION, TargetKind.PROPERTY})
@Retention(RetentionPolicy.RUNTIME)
@DeprecatedFeature(message = "Switch to new -Xjvm-default modes: `all` or `all-compatibility`")
public @interface JvmDefaultMode {
}
