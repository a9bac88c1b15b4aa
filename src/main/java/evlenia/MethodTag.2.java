/*
 * Runtime-retained annotation that puts an array of strings on methods and constructors. It is
 * repeatable, so several tags on one element are gathered into MethodTagContainer. The container
 * carries the same meta-annotations, which lets reflection read either form.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifiedBy(qualifier = ScriptQualifier.class)
@Tagged
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(MethodTag.MethodTagContainer.class)
public @interface MethodTag {
    String[] value();

    @QualifiedBy(qualifier = ScriptQualifier.class)
    @Tagged
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface MethodTagContainer {
        MethodTag[] value();
    }
}
