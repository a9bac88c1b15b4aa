/*
 * Native-ad loader built on BaseAdLoader. Each load builds a NativeRequest that carries the
 * NativeAdListener, and the load and failure callbacks forward to that listener when it is set.
 * setCustomData and reportEvent act on the container's ad data. They send an analytics event only
 * when that data is an AdItem with a response.
 */
package evlenia;

public final class NativeAdLoader extends BaseAdLoader<NativeRequest> {
    public NativeAdLoader(String placementId) {
        super(placementId);
    }

    @Override
    public void onAdFailed(NativeRequest request, String responseMeta, String placementId, NamedValue2 err) {
        NativeAdListener listener = request.listener;
        if (listener != null) {
            listener.onNativeAdFailed(err);
        }
    }

    public AdContainer2 getContainer() {
        return container;
    }

    public void loadNativeAd(NativeAdListener listener) {
        // A fresh request for each call, so the listener of an earlier request is not overwritten.
        NativeRequest options = new NativeRequest();
        loadWithListener(options, listener);
    }

    public void loadWithListener(NativeRequest options, NativeAdListener listener) {
        options.listener = listener;
        setLoadRequest(options);
    }

    @Override
    public RequestTask buildRequestParams(NativeRequest options) {
        ParamsRequestTask params = new ParamsRequestTask();
        params.setListener(options.listener);
        return params;
    }

    @Override
    public void onLoaded(NativeRequest options, String from, String type) {
        NativeAdListener listener = options.listener;
        if (listener != null) {
            listener.onNativeAdLoaded();
        }
    }

    public void setCustomData(String customData) {
        if (container == null) {
            return;
        }
        AdData adData = container.getAdData();

        // Returns silently until a load has produced an AdItem with a response; the custom data is
        // stored on that response before the count event is sent.
        if (adData == null || !(adData instanceof AdItem) || adData.getResponse() == null) {
            return;
        }
        adData.getResponse().setCustomData(customData);
        new Analytics.EventBuilder().sendCountEvent(adData.getResponse());
    }

    public void reportEvent(NamedValue2 adError) {
        if (container == null) {
            return;
        }
        AdData adData = container.getAdData();

        if (adData == null || !(adData instanceof AdItem) || adData.getResponse() == null) {
            return;
        }
        new Analytics.EventBuilder()
                .sendErrorEvent(adData.getResponse(), adError.getKey(), adError.getDescription());
    }
}
