package evlenia;

/**
 * The load and show events of one ad unit, as AdManager3's listener takes them from its loader
 * (PageLoader4) and the attached ad's session (AdSessionTracker).
 */
public interface BaseAdListener {
    void onAdLoaded();

    void onAdFailed(NamedValue2 error, AdContainer2 adObject);

    void onAdClicked(AdContainer2 adObject);

    void onAdLoadError(NamedValue2 error);

    void onAdRefreshed(AdContainer2 adObject);

    void onAdClosed(AdContainer2 adObject);

    void onAdReady(AdContainer2 adObject);

    void onAdChanged(AdContainer2 adObject, boolean containerChanged);

    void onAdPresented(AdContainer2 adObject);
}
