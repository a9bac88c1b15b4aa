/*
 * An annotation with a message, a ReplaceWith expression and a DeprecationLevel that defaults to
 * WARNING.
 */
package evlenia;

public @interface Deprecated2 {
    String message() default "";
    ReplaceWith replaceWith() default @ReplaceWith(expression = "");
    DeprecationLevel level() default DeprecationLevel.WARNING;
}
