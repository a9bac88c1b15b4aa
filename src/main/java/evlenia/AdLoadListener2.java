/*
 * Callbacks for when a native ad item updates and when native ad loading finishes.
 */
package evlenia;

public interface AdLoadListener2 {
    void onAdUpdated(NativeAdInfo adItem);
    void onNativeAdLoaded();
}
