/*
 * Annotation taking two optional arrays, value kinds and classes, both empty by default.
 */
package evlenia;

public @interface UpperBoundForKinds {
    ValueKind[] typeKinds() default {};
    Class<?>[] types() default {};
}
