/*
 * One method reports whether the implementing object is ready.
 */
package evlenia;

public interface Checkable2 {
    boolean isReady();
}
