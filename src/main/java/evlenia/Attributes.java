/*
 * Annotation holding a list of strings, which is empty unless given.
 */
package evlenia;

public @interface Attributes {
    String[] value() default {};
}
