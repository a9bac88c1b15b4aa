/*
 * Annotation rruwwu takes an array of ElementTarget values, empty by default.
 */
package evlenia;

public @interface rruwwu {
    ElementTarget[] value() default {};
}
