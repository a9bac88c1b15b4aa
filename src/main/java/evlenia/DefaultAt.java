/*
 * Annotation listing ElementTarget values, none by default.
 */
package evlenia;

public @interface DefaultAt {
    ElementTarget[] value() default {};
}
