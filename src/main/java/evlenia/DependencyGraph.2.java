/*
 * Runtime-retained type annotation that lists module and dependency classes, both empty by
 * default, and nests two marker annotations.
 */
package evlenia;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Documented
public @interface DependencyGraph {

    Class<?>[] modules() default {};

    Class<?>[] dependencies() default {};

    /**
     * Scope and Qualifier carry no members and, like the outer annotation, can be read through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @Documented
    @interface Scope {
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @Documented
    @interface Qualifier {
    }
}
