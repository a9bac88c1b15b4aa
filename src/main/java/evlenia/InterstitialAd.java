/*
 * Shows a full-screen ad through a provider chosen from the first cached config value for the ad
 * unit. The constructor copies the AdRequest values into request data, then initProvider sets
 * adType, adProvider and the matching request data. loadAd checks connectivity by type and
 * registers a load callback, which caches the ad and reports success. It then fills placement and
 * session from listener before calling load. showAd needs an active activity and a provider, and
 * it maps provider events onto eventListener. The shown, dismissed and closeHandled flags decide
 * how and when the close notice goes out.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

/**
 * Interstitial ad that picks its provider from the ad settings and shows it in the current activity.
 */
public class InterstitialAd extends BaseAd2<AdEventListener, AdRequestData> {

    public static final String TAG = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-121, 76});

    public static final boolean DEBUG_ENABLED = false;

    /**
     * Set when the provider reports the ad displayed, and read by onAdHidden together with
     * dismissed.
     */
    public boolean shown;
    /**
     * Set by onAdRewarded; when true, onAdHidden skips the blocked-settings check and posts the
     * close notice with no delay.
     */
    public boolean dismissed;

    /**
     * Chosen by initProvider from the configured type; stays null when the type matches neither
     * known value, so loadAd reports an error and showAd reports onAdFailed.
     */
    public AdProvider adProvider;

    /**
     * The caller's request, which may be null; then no request values are copied into requestData.
     */
    public final AdRequest request;

    /**
     * Second part of the first cached config value for the ad unit, set by initProvider; loadAd
     * refuses to load while it is empty.
     */
    public String adType;

    /**
     * Copies the muted flag, id and timestamp, plus name and extras when present, into a fresh
     * RemoteRequestData, then calls initProvider, which may replace requestData and copy the same
     * values again.
     */
    public InterstitialAd(String adUnitId, AdListener3 callback, AdRequest request) {
        super(adUnitId);
        listener = callback;
        this.request = request;
        requestData = new RemoteRequestData();
        if (request != null) {
            requestId = request.getId();
            requestData.params.put(StringCodec2.encode(new byte[]{}, new byte[]{}), request.isMuted());
            requestData.params.put(StringCodec2.encode(new byte[]{}, new byte[]{}), request.getId());
            requestData.params.put(StringCodec2.encode(new byte[]{}, new byte[]{}), request.getTimestamp());
            // An empty name or null extras are left out of the params map rather than stored as
            // blanks.
            if (!TextUtils.isEmpty(request.getName())) {
                requestData.params.put(StringCodec2.encode(new byte[]{}, new byte[]{}), request.getName());
            }
            if (request.getExtras() != null) {
                requestData.params.put(StringCodec2.encode(new byte[]{}, new byte[]{}), request.getExtras());
            }
        }
        // Runs last so the request fields above are already set; its boolean result is ignored
        // here.
        initProvider();
    }

    /**
     * Use the Builder class for easy initialization of InterstitialAd instance
     */
    public static class Builder {

        public final String adUnitId;
        public AdRequest config;
        public AdListener3 listener;

        public Builder(Context context) {
            // An empty ad unit id is passed on, so initProvider looks up the config under the
            // empty key.
            this(context, "");
        }

        /**
         * Use the Builder class for easy initialization of InterstitialAd instance
         */
        public Builder(Context context, String adUnitId) {
            AppManager.getInstance().bindActivity(context);
            this.adUnitId = adUnitId;
            // Defaults to an AdRequest built with no options, so build works without setConfig.
            this.config = new AdRequest.Builder().build();
        }

        public Builder setListener(AdListener3 listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialAd build() {
            return new InterstitialAd(adUnitId, listener, config);
        }

        public Builder setConfig(AdRequest config) {
            this.config = config;
            return this;
        }
    }

    @Override
    public void destroy() {
        // Clears the provider and event listener after the base cleanup, so getAdView returns null
        // and showAd reports nothing afterwards.
        super.destroy();
        adProvider = null;
        eventListener = null;
    }

    @Override
    public AdView getAdView() {
        // Returns null before a provider is chosen or after destroy.
        if (adProvider != null) {
            return adProvider.getView();
        }
        return null;
    }

    @Override
    public void setPlacement(String placement) {
        // Stored locally even with no provider, yet getPlacement reads only from the provider.
        this.placement = placement;
        if (adProvider != null) {
            adProvider.setPlacement(placement);
        }
    }

    @Override
    public String getPlacement() {
        if (adProvider != null) {
            return adProvider.getPlacement();
        }
        // Fallback when no provider exists; the stored placement field is not consulted.
        return StringCodec2.MessageCodecSupport.decode(new byte[]{-72}, new byte[]{-22, 62});
    }

    @Override
    public void loadAd() {
        // Each failure path reports through callback and returns before any provider is touched.
        if (!ConnectivityChecker.getInstance().isConnected()) {
            callback(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-22, 21})));
            return;
        }
        if (TextUtils.isEmpty(adType)) {
            callback(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            return;
        }

        //check if current connection type is available
        int typeIndex = -1;
        // The hash code narrows adType to one candidate, and equals confirms it before an index is
        // set; an unmatched type leaves typeIndex at -1.
        int hashCode = adType.hashCode();
        if (hashCode != -1880997073) {
            if (hashCode == -1234383123) {
                if (adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-53, 22}))) {
                    typeIndex = 0;
                }
            }
        } else {
            if (adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{56, 83}))) {
                typeIndex = 1;
            }
        }
        // Index 0 fails here without Wi-Fi, index 1 fails only when isNetworkAvailable is false,
        // and -1 skips both checks and reaches the provider check.
        if (typeIndex != 0) {
            if (typeIndex == 1 && !ConnectivityChecker.getInstance().isNetworkAvailable()) {
                callback(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-66, -42})));
                return;
            }
        } else if (!ConnectivityChecker.getInstance().isWifi()) {
            callback(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            return;
        }

        if (adProvider == null) {
            callback(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
            return;
        }
        // Registered before load so the provider already holds it when a result arrives.
        adProvider.loadCallback(new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                // On success the ad is cached under its ad unit id before success is reported.
                AdCache.getInstance().addEntry(adUnitId, InterstitialAd.this);
                loadSuccessCallback();
            }

            @Override
            public void onAdFailedToLoad(NamedValue2 error) {
                callback(error);
            }
        });

        // Placement key and session id are refreshed from listener on every load, just before the
        // request goes out.
        requestData.placement = listener.getPlacementKey();
        requestData.sessionId = listener.getSessionId();
        adProvider.load(requestData);
    }

    public final boolean initProvider() {
        TextUtils.isEmpty(adUnitId);
        // The first cached value for this ad unit names the type; a missing or empty value returns
        // false and leaves adType and adProvider unset.
        String networkConfig = ConfigCache.getInstance().getFirstValue(adUnitId);
        if (TextUtils.isEmpty(networkConfig)) {
            return false;
        }
        String type = ValueParser.getSecondPart(networkConfig);
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        adType = type;
        // map the configured type to a provider and its request data
        int typeIndex = -1;
        int hashCode = type.hashCode();
        if (hashCode != -1880997073) {
            if (hashCode == -1234383123) {
                if (type.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{26, 72}))) {
                    typeIndex = 0;
                }
            }
        } else {
            if (type.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                typeIndex = 1;
            }
        }
        // Index 0 selects the web provider with WebRequestData, and index 1 the remote provider
        // with a fresh RemoteRequestData, dropping the params the constructor stored; -1 keeps the
        // constructor's data and sets no provider.
        if (typeIndex != 0) {
            if (typeIndex == 1) {
                adProvider = new RemoteAdProvider(adUnitId);
                requestData = new RemoteRequestData();
            }
        } else {
            adProvider = new WebAdProvider(adUnitId);
            requestData = new WebRequestData();
        }
        // Returns true only when request values were copied; with a null request it returns false
        // even if a provider was set.
        if (requestData != null && request != null) {
            //request data parameters
            requestData.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), request.isMuted());
            requestData.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), request.getId());
            requestData.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), request.getTimestamp());
            if (!TextUtils.isEmpty(request.getName())) {
                requestData.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), request.getName());
            }
            if (request.getExtras() != null) {
                requestData.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), request.getExtras());
            }
            return true;
        } else {
            return false;
        }
    }

    public void show() {
        showAd();
    }

    public final void showAd() {
        // Exceptions from the activity lookup, listener setup or show are caught and dropped
        // without notifying eventListener.
        try {
            // Without a current activity, or without a provider, eventListener gets onAdFailed and
            // nothing is shown.
            Activity activeActivity = AppManager.getInstance().getActivity();
            if (activeActivity == null) {
                if (eventListener != null) {
                    eventListener.onAdFailed();
                }
                return;
            }
            if (adProvider == null) {
                if (eventListener != null) {
                    eventListener.onAdFailed();
                }
                return;
            }
            adProvider.setAdListener(new AdEventCallback() {
                @Override
                public void onAdShowFailed(NamedValue2 error) {
                    // Marks the close as handled so the delayed close notice from onAdHidden does
                    // not fire as well.
                    closeHandled = true;
                    if (eventListener != null) {
                        eventListener.onAdFailed();
                    }
                }

                @Override
                public void onAdHidden(AdObject adObject) {
                    // Only an ad that was displayed and not dismissed by a reward reaches the
                    // blocked check, which then reports onAdFailed(null).
                    if (shown && !dismissed) {
                        final ConfigCache settings = ConfigCache.getInstance();
                        if (settings.isBlocked() && eventListener != null) {
                            eventListener.onAdFailed(null);
                        }
                    }
                    // The close notice is posted with a delay of 0 ms after a reward and 500 ms
                    // otherwise; closeHandled is checked and set inside run, so it fires at most
                    // once.
                    AppManager.getInstance().postIdle(new Runnable() {
                        @Override
                        public void run() {
                            if (!closeHandled) {
                                closeHandled = true;
                                if (eventListener != null) {
                                    eventListener.onAdClosed();
                                }
                            }
                        }
                    }, dismissed ? 0L : 500L);
                }

                @Override
                public void onAdRewarded(AdObject adObject) {
                    // Set before the failure notice, so a later onAdHidden skips the blocked check
                    // and closes without delay.
                    dismissed = true;
                    if (eventListener != null) {
                        eventListener.onAdFailed(null);
                    }
                }

                @Override
                public void onAdClicked(AdObject adObject) {
                    // Clicks and leaving the application are both reported as a click.
                    notifyAdClicked();
                }

                @Override
                public void onAdDisplayed(AdObject adObject) {
                    shown = true;
                }

                @Override
                public void onAdLeftApplication(AdObject adObject) {
                    notifyAdClicked();
                }

                @Override
                public void onAdImpression(AdObject adObject) {
                    notifyImpression();
                }

                @Override
                public void onAdCompleted(AdObject adObject, boolean success) {
                }
            });
            // Show is called only after the event callback is in place.
            adProvider.show(activeActivity);
        } catch (Exception ignored) {

        }
    }

}
