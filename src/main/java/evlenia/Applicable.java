/*
 * Annotation with one required class; without @Retention it is not readable by reflection.
 */
package evlenia;

public @interface Applicable {
    Class<?> applicableTo();
}
