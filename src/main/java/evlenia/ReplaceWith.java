/*
 * Annotation with an optional expression string and an optional array of import names.
 */
package evlenia;

public @interface ReplaceWith {
    String expression() default "";
    String[] imports() default {};
}
