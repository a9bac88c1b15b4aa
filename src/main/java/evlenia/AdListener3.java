/*
 * Callback contract for an ad's lifecycle events, errors reported as a NamedValue2, and visibility
 * changes.
 */
package evlenia;

public interface AdListener3 {
    void onAdShow();

    void onAdClose();

    void onAdLoaded();

    void onAdClick();

    void onAdSkipped();

    void onAdCompleted();

    void onAdError(NamedValue2 error);

    void setVisible(boolean z);
}
