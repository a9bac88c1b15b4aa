/*
 * Annotation holding an array of ElementTarget values, empty when not given.
 */
package evlenia;

public @interface ElementBounds {
    /**
     * The default is an empty array, so the annotation can be written without arguments.
     */
    ElementTarget[] value() default {};
}
