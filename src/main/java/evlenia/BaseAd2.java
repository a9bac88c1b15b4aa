package evlenia;

/**
 * The load side of a full-screen ad: one request (its record AdConfig3 and the network request)
 * that reports to its load listener once the provider has loaded or failed.
 */
public abstract class BaseAd2<L extends BaseListener, C extends AdInteractionListener> extends CachedAd implements LoadableAd {
    public L listener;
    public AdConfig3 config;
    public RequestConfig request;
    public boolean closed;

    public BaseAd2(String placementId) {
        super(placementId);
    }

    @SuppressWarnings("unchecked")
    public void setListener(BaseListener listener) {
        this.listener = (L) listener;
    }

    public abstract void loadAd();

    public void load() {
        loadAd();
    }

    public AdInfo getAdInfo() {
        return null;
    }

    public void finishLoad() {
        if (config != null) {
            config.respond(200, "ok");
        }
        if (listener != null) {
            listener.onLoaded(placementId);
        }
    }

    public void onError(NamedValue2 error) {
        LoadError loadError = new LoadError(-1, error == null ? "" : error.getValue());
        if (config != null) {
            config.respond(loadError.getCode(), loadError.getMessage());
        }
        if (listener != null) {
            listener.onFailed(placementId, loadError);
        }
    }

    public void onAdEnded() {
        shown = true;
    }

    public void releaseAd() {
        shown = true;
        destroy();
    }
}
