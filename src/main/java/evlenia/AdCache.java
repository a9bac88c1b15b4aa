package evlenia;

import java.util.HashMap;
import java.util.Map;

/**
 * Ads loaded ahead of the screens that show them; the ad a screen shows by its placement
 * (PromoScreen) with the callback of its show.
 */
public class AdCache {
    public static final AdCache instance = new AdCache();
    public final Map<String, AdContainer2> containers = new HashMap<>();
    public final Map<String, AdData.ItemCallback> callbacks = new HashMap<>();

    public static AdCache getInstance() {
        return instance;
    }

    public boolean hasCache(String placement) {
        return AdManager2.getInstance().hasAd(placement);
    }

    public void loadCache(String placement) {
        AdManager2.getInstance().loadAd(placement);
    }

    public AdData.ItemCallback getCallback(String placement) {
        return callbacks.get(placement);
    }

    public AdContainer2 getContainer(String placement) {
        return containers.get(placement);
    }

    public void remove(String placement) {
        containers.remove(placement);
        callbacks.remove(placement);
    }
}
