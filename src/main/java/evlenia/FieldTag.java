/*
 * An annotation with an int tag, 0 unless set, invisible to reflection.
 */
package evlenia;

public @interface FieldTag {
    int tag() default 0;
}
