/*
 * Annotation listing ElementTarget values, an empty array unless given.
 */
package evlenia;

public @interface AppliesByDefault {
    ElementTarget[] value() default {};
}
