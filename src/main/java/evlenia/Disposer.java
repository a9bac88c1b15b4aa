/*
 * Single-method callback interface whose implementers run their own action when dispose is called.
 */
package evlenia;

public interface Disposer {
    void dispose();
}
