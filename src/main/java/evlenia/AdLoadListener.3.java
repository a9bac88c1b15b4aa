/*
 * Callback pair reporting, per ad type string, a successful load or a failure with its error.
 */
package evlenia;

public interface AdLoadListener {

    void onLoaded(String adType);

    void onFailed(String adType, AdLoadError error);
}
