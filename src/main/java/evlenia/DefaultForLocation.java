/*
 * Annotation taking ElementTarget values, empty unless given.
 */
package evlenia;

public @interface DefaultForLocation {
    ElementTarget[] value() default {};
}
