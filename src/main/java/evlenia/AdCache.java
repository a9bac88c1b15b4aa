package evlenia;

/**
 * Ads loaded ahead of the screens that show them. Minimal: the ads part fills in the cache.
 */
public class AdCache {
    public static final AdCache instance = new AdCache();

    public static AdCache getInstance() {
        return instance;
    }

    public boolean hasCache(String placement) {
        return AdManager2.getInstance().hasAd(placement);
    }

    public void loadCache(String placement) {
        AdManager2.getInstance().loadAd(placement);
    }
}
