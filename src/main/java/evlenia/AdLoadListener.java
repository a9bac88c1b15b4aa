/*
 * Ad load callbacks: onAdLoaded is required, and failure handling is optional, defaulting to a
 * no-op.
 */
package evlenia;

public interface AdLoadListener {
    void onAdLoaded();

    default void onAdLoadFailed(NamedValue2 error) {
    }
}
