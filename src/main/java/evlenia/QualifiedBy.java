/*
 * Annotation whose single required element names one qualifier class.
 */
package evlenia;

public @interface QualifiedBy {
    Class<?> qualifier();
}
