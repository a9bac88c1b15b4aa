/*
 * An annotation carrying a single message string that is empty unless given.
 */
package evlenia;

public @interface DeprecatedFeature {
    String message() default "";
}
