/*
 * An annotation listing module classes in modules, which is empty by default.
 */
package evlenia;

public @interface ModuleComponent {
    Class<?>[] modules() default {};
}
