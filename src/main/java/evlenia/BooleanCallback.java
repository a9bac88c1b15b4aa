/*
 * Callback interface that receives a single boolean outcome through onValue.
 */
package evlenia;

public interface BooleanCallback {
    void onValue(boolean result);
}
