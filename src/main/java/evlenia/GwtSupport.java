/*
 * Annotation with one flag, emulated, which is false unless set.
 */
package evlenia;

public @interface GwtSupport {
    boolean emulated() default false;
}
