package evlenia;

/**
 * The app's ad policy: ads turned off for the whole app. No list of blocked placements is named in
 * the code: no placement is blocked on its own.
 */
public class AdPolicy {
    public static final AdPolicy INSTANCE = new AdPolicy();

    public boolean isDisabled() {
        return AppManager.adsDisabled;
    }

    public boolean matches(String placementId) {
        return false;
    }
}
