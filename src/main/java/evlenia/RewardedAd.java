/*
 * Wraps one of six ad adapters behind a common ad object and picks the adapter and its request
 * type from an ad-type string. At construction the type comes either from the caller or from
 * ConfigCache for the placement. initAdapter then builds the adapter and fills the request
 * parameters from the settings. loadAd checks connectivity, the type and the matching AdConfig4
 * enable flag before handing the request to the adapter; a successful load registers the ad with
 * PrefetchManager2. showAd attaches a listener that turns adapter events into callback calls, and
 * RewardedAdBuilder gathers placement, type, config and settings and picks a constructor.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

@SuppressLint("LongLogTag")
public final class RewardedAd extends BaseAd2<
        BrowserListener,
        AdInteractionListener> {

    public static final String TAG = StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-65, 53});

    public static final boolean DEBUG = false;

    /**
     * Request settings given at construction; initAdapter copies their values into the request
     * parameters and returns false when they are null.
     */
    public final AdRequestInfo settings;
    /**
     * Type key that decides which adapter initAdapter creates and which enable flag loadAd checks;
     * when empty, the type has to come from the cache.
     */
    public String adType;
    /**
     * Created by initAdapter; it stays null when the type matched no known key, and then loadAd
     * and showAd fail early.
     */
    public AdAdapter adProvider;

    @Override
    public void destroy() {
        // Dropping the adapter after the base cleanup makes later showAd or loadAd calls report
        // failure instead of using it.
        super.destroy();
        adProvider = null;
    }

    /**
     * Needs a current activity from BrowserApp and an adapter; if either is missing it reports
     * onAdDisplayFailed at once.
     */
    public void showAd() {
        try {
            Activity activity = BrowserApp.getInstance().getActivity();
            if (activity == null) {
                if (callback != null) {
                    callback.onAdDisplayFailed();
                }
                return;
            }
            if (adProvider == null) {
                if (callback != null) {
                    callback.onAdDisplayFailed();
                }
                return;
            }
            // The listener is set just before show, so the closed flag and the callback follow
            // this display's events.
            adProvider.setAdListener(new AdListener() {

                @Override
                public void onAdFailed(NamedValue2 error) {
                    // A display failure marks the ad closed, the same as a dismissal.
                    closed = true;
                    if (callback != null) {
                        callback.onAdDisplayFailed();
                    }
                }

                @Override
                public void onAdShown(AdContainer2 ad) {
                }

                @Override
                public void onAdImpression(AdContainer2 ad) {
                    // The ad is ended through onAdEnded on impression, not on completion.
                    onAdEnded();
                }

                @Override
                public void onAdDismissed(AdContainer2 ad) {
                    closed = true;
                    if (callback != null) {
                        callback.onAdClosed();
                    }
                }

                @Override
                public void onVideoMuted(AdContainer2 ad, boolean isMuted) {
                }

                @Override
                public void onUserEarnedReward(AdContainer2 ad) {
                    if (callback != null) {
                        // The reward is passed on with no details; the adapter's ad object is not
                        // forwarded.
                        callback.onUserEarnedReward(null);
                    }
                }

                @Override
                public void onAdCompleted(AdContainer2 ad) {
                    // Both completion and expiry release the ad.
                    releaseAd();
                }

                @Override
                public void onAdExpired(AdContainer2 ad) {
                    releaseAd();
                }
            });
            adProvider.show(activity);
        } catch (Exception e) {
        }
    }

    @Override
    public AdInfo getAdInfo() {
        if (adProvider != null) {
            // Null until initAdapter has created an adapter.
            return adProvider.getAdType();
        }
        return null;
    }

    @Override
    public void setPlacement(String placement) {
        this.placement = placement;
        if (adProvider != null) {
            adProvider.setPlacement(placement);
        }
    }

    @Override
    public String getPlacement() {
        if (adProvider != null) {
            // Returns the adapter's name rather than the stored placement; the fixed fallback
            // applies only when no adapter exists.
            return adProvider.getAdapterName();
        }
        return StringCodec2.MessageCodecSupport.decode(new byte[]{120}, new byte[]{});
    }

    @Override
    public void loadAd() {
        // The checks run in order: connectivity, a non-empty type, the type's enable flag, then
        // the adapter. The first failure goes to onError and nothing is loaded.
        if (!AdConfig4.getInstance().isOnline()) {
            onError(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-114, -36})));
            return;
        }
        if (TextUtils.isEmpty(this.adType)) {
            onError(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-40, 45})));
            return;
        }
        // A known ad type must also be enabled in the current configuration
        String adType = this.adType;
        int typeIndex = -1;
        // The hash switch narrows adType to one candidate key and equals confirms it, giving an
        // index from 0 to 5 that matches initAdapter's. A string whose hash collides but whose
        // text differs stays at -1.
        switch (adType.hashCode()) {
            case -1880997073:
                if (adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                    typeIndex = 2;
                }
                break;
            case -1842536857:
                if (adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-78, -50}))) {
                    typeIndex = 3;
                }
                break;
            case -1234383123:
                if (adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                    typeIndex = 1;
                }
                break;
            case -381804795:
                if (adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-108, 89}))) {
                    typeIndex = 4;
                }
                break;
            case 2285:
                if (adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{25, 66}, new byte[]{81, 119}))) {
                    typeIndex = 5;
                }
                break;
            case 69823676:
                if (adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
                    typeIndex = 0;
                }
                break;
            default:
                break;
        }
        // An unmatched type (-1) skips every enable check, so only the adapter null check below
        // can stop it.
        switch (typeIndex) {
            case 0:
                if (!AdConfig4.getInstance().isRewardEnabled()) {
                    onError(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{36, 48})));
                    return;
                }
                break;
            case 1:
                if (!AdConfig4.getInstance().isInterstitialEnabled()) {
                    onError(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-83, 30})));
                    return;
                }
                break;
            case 2:
                if (!AdConfig4.getInstance().isManagerEnabled()) {
                    onError(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                break;
            case 3:
                if (!AdConfig4.getInstance().isBannerEnabled()) {
                    onError(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                break;
            case 4:
                if (!AdConfig4.getInstance().isFourEnabled()) {
                    onError(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                break;
            case 5:
                if (!AdConfig4.getInstance().isVideoEnabled()) {
                    onError(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})));
                    return;
                }
                break;
            default:
                break;
        }
        if (adProvider == null) {
            onError(ErrorFactory.create(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-37, 126})));
            return;
        }
        adProvider.setLoadListener(new AdLoadListener() {

            @Override
            public void onAdLoaded() {
                // The ad is registered under its placement id before finishLoad runs, so it is
                // already listed when completion is signalled.
                PrefetchManager2.getInstance().addEntry(placementId, RewardedAd.this);
                finishLoad();
            }

            @Override
            public void onAdLoadFailed(NamedValue2 error) {
                onError(error);
            }
        });
        // With a config, its id and timestamp are reused; otherwise a fresh id and the time since
        // boot from SystemClock.elapsedRealtime are used.
        if (config != null) {
            request.requestId = config.getId();
            request.timestamp = config.getTimestamp();
        } else {
            request.requestId = IdGenerator.generate();
            request.timestamp = SystemClock.elapsedRealtime();
        }
        adProvider.loadAd(request);
    }

    /**
     * Returns true whenever a request object and settings exist; it does not check that the type
     * matched an adapter.
     */
    public final boolean initAdapter(@NotNullable String adType) {
        int typeIndex;
        switch (adType.hashCode()) {
            case -1880997073:
                typeIndex = adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})) ? 2 : -1;
                break;
            case -1842536857:
                typeIndex = adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-113, -23})) ? 3 : -1;
                break;
            case -1234383123:
                typeIndex = adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-75, 65})) ? 1 : -1;
                break;
            case -381804795:
                typeIndex = adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{-26, 11})) ? 4 : -1;
                break;
            case 2285:
                typeIndex = adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{-41, 12}, new byte[]{-97, 57})) ? 5 : -1;
                break;
            case 69823676:
                typeIndex = adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{})) ? 0 : -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        // Each index pairs an adapter with a request type; indices 4 and 5 share VideoRequest.
        // With no match, both fields keep their earlier values, so an unknown type returns false
        // only when no earlier call created a request.
        switch (typeIndex) {
            case 0:
                adProvider = new RewardedAdController(placementId);
                request = new RewardedRequest();
                break;
            case 1:
                adProvider = new InterstitialLoader3(placementId);
                request = new LoaderRequest();
                break;
            case 2:
                adProvider = new AdManager3(placementId);
                request = new ManagerRequest();
                break;
            case 3:
                adProvider = new BannerAdapter2(placementId);
                request = new BannerRequest();
                break;
            case 4:
                adProvider = new FourAdapter(placementId);
                request = new VideoRequest();
                break;
            case 5:
                adProvider = new VideoAdapter(placementId);
                request = new VideoRequest();
                break;
            default:
                break;
        }
        if (request == null || settings == null) {
            return false;
        }
        // Description is added only when non-empty and topics only when non-null; one extra entry
        // is added for a single type key.
        request.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), settings.isMuted());
        if (adType.equals(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}))) {
            request.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}));
        }
        request.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), settings.getId());
        request.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), settings.getTimestamp());
        if (!TextUtils.isEmpty(settings.getDescription())) {
            request.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), settings.getDescription());
        }
        if (settings.getTopics() != null) {
            request.params.put(StringCodec2.MessageCodecSupport.decode(new byte[]{}, new byte[]{}), settings.getTopics());
        }
        return true;
    }

    /**
     * Needs both cached values for the placement. The first is used only to check that an entry
     * exists; the second becomes the ad type and is stored before initAdapter runs. Returns false
     * when either value is empty.
     */
    public final boolean restoreFromCache() {
        TextUtils.isEmpty(placementId);
        String cache = ConfigCache.getInstance().getFirstValue(placementId);
        if (TextUtils.isEmpty(cache)) {
            return false;
        }
        String adType = ConfigCache.getInstance().getSecondValue(placementId);
        if (TextUtils.isEmpty(adType)) {
            return false;
        }
        this.adType = adType;
        return initAdapter(adType);
    }

    /**
     * With no type given, the type always comes from the cache; adId is set only when settings are
     * present.
     */
    private RewardedAd(String placementId,
                       AdConfig3 config,
                       AdRequestInfo settings) {
        super(placementId);
        this.config = config;
        this.settings = settings;
        if (settings != null) {
            this.adId = settings.getId();
        }
        restoreFromCache();
    }

    /**
     * Uses the given type when it is non-empty and falls back to the cache otherwise; the boolean
     * result is not kept.
     */
    private RewardedAd(String placementId,
                       AdConfig3 config,
                       String adType,
                       AdRequestInfo settings) {
        super(placementId);
        this.config = config;
        this.adType = adType;
        this.settings = settings;
        this.adId = settings.getId();
        if (TextUtils.isEmpty(this.adType)) {
            restoreFromCache();
        } else {
            initAdapter(adType);
        }
    }

    /**
     * Holds values until build; unitId is passed on as the ad type, not as the placement.
     */
    public static class RewardedAdBuilder {

        public final String adUnit;

        public String unitId;

        public AdConfig3 config;

        public AdRequestInfo settings;

        public RewardedAdBuilder(Context context) {
            // Uses an empty ad unit.
            this(context, "");
        }

        public RewardedAd build() {
            // An empty unitId selects the constructor that reads the type from the cache.
            if (TextUtils.isEmpty(unitId)) {
                return new RewardedAd(adUnit, config, settings);
            } else {
                return new RewardedAd(adUnit, config, unitId, settings);
            }
        }

        public RewardedAdBuilder(String adUnit) {
            this.adUnit = adUnit;
            // Defaults to settings from a fresh AdRequestInfo.Builder, so initAdapter finds them
            // non-null unless setSettings passes null.
            this.settings = new AdRequestInfo.Builder().build();
        }

        public RewardedAdBuilder(Context context, String adUnit) {
            // Sets up BrowserApp with the given context; the constructor that takes only a string
            // skips this step.
            BrowserApp.getInstance().setup(context, null);
            this.adUnit = adUnit;
            this.settings = new AdRequestInfo.Builder().build();
        }

        public RewardedAdBuilder setSettings(AdRequestInfo settings) {
            this.settings = settings;
            return this;
        }

        public RewardedAdBuilder setUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public RewardedAdBuilder setConfig(AdConfig3 config) {
            this.config = config;
            return this;
        }

    }
}
