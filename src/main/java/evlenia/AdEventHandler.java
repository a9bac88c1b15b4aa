package evlenia;

/** The show-side events of a mediation ad (the adapters' "custom event listener"; AdEventForwarder hands them on to the app). */
public interface AdEventHandler {
    void onImpression();

    void onAdError(NamedValue2 error);

    void onAdClicked();

    void onAdCollapsed();

    void onAdDestroyed();

    void onFocusChanged(boolean hasFocus);

    void onAdExpanded();

    void onAdComplete();
}
