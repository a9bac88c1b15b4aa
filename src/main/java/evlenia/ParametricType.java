/*
 * An annotation whose single element, containerOf, is a string array that defaults to empty.
 */
package evlenia;

public @interface ParametricType {
    String[] containerOf() default {};
}
