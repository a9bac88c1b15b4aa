/*
 * Annotation whose single required element names a class.
 */
package evlenia;

public @interface AnnotatedBy {
    Class<?> value();
}
