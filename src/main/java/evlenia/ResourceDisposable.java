/*
 * Contract for an object that can be disposed and asked whether it has been disposed.
 */
package evlenia;

public interface ResourceDisposable {
    void dispose();

    boolean isDisposed();
}
