/*
 * Annotation with one element, serializable, which is false unless set.
 */
package evlenia;

public @interface SerializationMarker {
    boolean serializable() default false;
}
