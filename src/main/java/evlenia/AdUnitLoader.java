package evlenia;

import com.google.android.gms.ads.AdPlaceholder;

/**
 * The loader core of one ad unit (PageLoader4's base): holds the unit's tag and the loaded ad, runs a
 * request's task and hands the loaded ad to the subclass (onPageStarted); onError is the subclass's
 * failure hook.
 */
public abstract class AdUnitLoader<R> {
    public final String defaultTag;
    public volatile String pageTag;
    public volatile AdContainer2 adObject;
    public volatile boolean loaded;

    public AdUnitLoader(String defaultTag) {
        this.defaultTag = defaultTag;
    }

    public abstract Task createTask(R request);

    public abstract void onPageStarted(R request, String tag, String page);

    public abstract void onError(R request, String tag, String page, NamedValue2 error);

    /** The outcome of one request's load. */
    public static class Task {
        public AdEventListener listener;

        public void setListener(AdEventListener listener) {
            this.listener = listener;
        }
    }

    public void setUnitId(String unitId) {
        this.pageTag = unitId;
    }

    public boolean isEnabled() {
        return AdConfig4.getInstance().isAdsEnabled();
    }

    public void startLoad(R request) {
        final Task task = createTask(request);
        final String tag = pageTag == null ? defaultTag : pageTag;
        adObject = AdContainer2.wrap(task);
        AdPlaceholder.post(() -> onPageStarted(request, tag, null));
    }

    public void markLoaded() {
        loaded = true;
    }

    public boolean isReady() {
        return loaded && adObject != null;
    }

    public AdInfo getAd() {
        return isReady() ? new AdInfo.AdInfoBuilder().setTitle(pageTag).build() : null;
    }
}
