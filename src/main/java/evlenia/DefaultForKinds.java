/*
 * Annotation naming ValueKind values and classes; both lists default to empty.
 */
package evlenia;

public @interface DefaultForKinds {
    ValueKind[] typeKinds() default {};
    Class<?>[] types() default {};
}
