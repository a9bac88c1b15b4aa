/*
 * Callback for swap and set events, each passing an int value and position.
 */
package evlenia;

public interface SwapListener {
    void onSwap(int value, int position);
    void onSet(int value, int position);
}
