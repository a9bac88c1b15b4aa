/*
 * An annotation whose value is a class array, defaulting to empty.
 */
package evlenia;

public @interface ClassBounds {
    Class<?>[] value() default {};
}
