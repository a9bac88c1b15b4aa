/*
 * An annotation with one flag, emulated, false unless set, and unreadable at run time.
 */
package evlenia;

public @interface CrossCompiled {
    boolean emulated() default false;
}
