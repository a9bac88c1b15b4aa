package evlenia;

import java.util.HashSet;
import java.util.Set;

/**
 * The launcher's full-screen ad slot. Minimal: no ad network answers here, so a requested ad never
 * becomes ready and showing one reports a failure at once (the ads part gives it its network).
 */
public class AdManager2 {
    public static final AdManager2 instance = new AdManager2();
    public final Set<String> loaded = new HashSet<>();

    public static AdManager2 getInstance() {
        return instance;
    }

    public void loadAd(String placement) {
    }

    public boolean hasAd(String placement) {
        return loaded.contains(placement);
    }

    public boolean isReady() {
        return !loaded.isEmpty();
    }

    public void showAd(String placement, ForecastCallbacks callbacks) {
        if (!loaded.remove(placement)) {
            callbacks.onFailure();
            return;
        }
        callbacks.onTitle(placement);
    }
}
