/*
 * Starts the ad mediation layer once per process and tells a listener how it went. The singleton's
 * initialize method reports an "in progress" init event, registers every adapter class that can be
 * loaded, passes the unit ids to MediationController, and starts the controller. When the
 * controller succeeds, AdStrategyManager loads the sources for those ids. Each response is merged
 * into MediationController.adMap, the same event object is reported as ended, and the static
 * listener gets the outcome. The volatile initialized flag is set only when sources load, and the
 * synchronized initialize method returns early once it is set.
 */
package evlenia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.commerce.mediation.source.HuaWei.HuaWeiBannerAdapter;
import org.commerce.mediation.source.HuaWei.HuaWeiInitManager;
import org.commerce.mediation.source.HuaWei.HuaWeiInterstitialAdapter;
import org.commerce.mediation.source.HuaWei.HuaWeiNativeAdapter;
import org.commerce.mediation.source.HuaWei.HuaWeiRewardVideoAdapter;
import org.commerce.mediation.source.Inmob.InmobiBannerAdapter;
import org.commerce.mediation.source.Inmob.InmobiInitManager;
import org.commerce.mediation.source.Inmob.InmobiInterstitialAdapter;
import org.commerce.mediation.source.Inmob.InmobiNativeAdapter;
import org.commerce.mediation.source.Inmob.InmobiRewardVideoAdapter;
import org.commerce.mediation.sourceHelper.NetworkDebug;

public final class MediationManager {
    /**
     * Decoded once, when the class is first loaded, and shared by all callers as a constant.
     */
    public static final String logTag = DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-16, 96});
    /**
     * A compile-time constant, so setDebugMode never changes it; debug switching goes through
     * MediationController instead.
     */
    public static final boolean DEBUG = false;
    /**
     * Holds the wall-clock time at which the singleton was constructed, in milliseconds since the
     * epoch.
     */
    public final long createTime = System.currentTimeMillis();
    /**
     * Becomes true only inside the strategy onLoaded callback and stays false after any failure,
     * so a later initialize call runs the whole sequence again. It is volatile because that
     * callback may run on a different thread from the one that reads it.
     */
    public volatile boolean initialized;
    /**
     * Static, so it is shared by every instance and outlives individual initialize calls. A null
     * listener passed later never clears it, so callers that pass null keep receiving results on
     * the last non-null listener.
     */
    public static AdInitializer.Listener listener;
    public static volatile MediationManager instance;

    /**
     * Uses double-checked locking: the unsynchronized first check keeps later calls lock-free, and
     * the second check under the class lock stops two threads that both saw null from creating two
     * instances. This relies on instance being volatile, so no thread sees a partly constructed
     * object.
     */
    public static MediationManager getInstance() {
        if (instance == null) {
            synchronized (MediationManager.class) {
                if (instance == null) {
                    instance = new MediationManager();
                }
            }
        }
        return instance;
    }

    public final String getProviderName() {
        return DecoderHolder.decoder.decode(new byte[]{}, new byte[]{7, 98});
    }

    /**
     * Synchronized on the instance, so concurrent callers run one at a time. However, the flag
     * only turns true asynchronously, so a second call made before sources load repeats
     * registration and reporting. The list holds the unit ids; it is handed to MediationController
     * first and later to AdStrategyManager.fetchStrategies.
     */
    public final synchronized void initialize(Context context, AdInitializer.Listener initListener, List<String> list) {
        if (this.initialized) {
            return;
        }
        // The controller receives the context before the null check below, so it also receives a
        // null context.
        MediationController.getInstance().initContext(context);
        // This one report object is captured by the callbacks below and mutated there. The same
        // event is first sent as "doing" and later ended as success or failure, with the original
        // timestamp kept.
        AdEventReport adEventReportImpl = new AdEventReport();
        adEventReportImpl.setEventName(DecoderHolder.decoder.decode(new byte[]{64}, new byte[]{112, 105}));
        StringDecoder decoder = DecoderHolder.decoder;
        adEventReportImpl.setScreenName(decoder.decode(new byte[]{}, new byte[]{}));
        adEventReportImpl.setInitState(AdEventReport.InitState.INIT_STATE_DOING.value);
        adEventReportImpl.setTimestamp(System.currentTimeMillis());
        // Sends the in-progress state now; reportEnd in the callbacks closes the same event.
        AdEventReporter.getInstance().reportInitState(adEventReportImpl);
        // Adapter registration happens before the context check, so it runs even when
        // initialization is about to fail.
        registerAdapters();
        MediationController.setUnitIds(list);
        // Replaces the shared listener only when a new one is given. Repeated calls to
        // init(Application, ...) therefore keep the earlier listener.
        if (initListener != null) {
            listener = initListener;
        }
        // A null context ends the call with a failure to whichever listener is stored, and the
        // controller is never started. The flag stays false, so a retry with a valid context
        // proceeds normally.
        if (context == null) {
            AdInitializer.Listener currentListener = listener;
            if (currentListener != null) {
                currentListener.onFailure(decoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The anonymous listener reads the static listener through getListener each time it fires,
        // not a captured copy. A listener replaced by a later initialize call receives the result
        // of an earlier one.
        MediationController.getInstance().start(context, new AdInitializer.Listener() {
            @Override
            public final void onFailure(String str) {
                // Controller failures are forwarded with a decoded prefix before the message. No
                // end event is reported on this path, so the "doing" event stays open.
                if (MediationManager.getListener() != null) {
                    MediationManager.getListener().onFailure(String.format(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-43, 23}) + str));
                }
            }

            @Override
            public final void onSuccess() {
                // Guards against a success callback that arrives after sources have already
                // loaded, for example from a repeated initialize. In that case the strategy fetch
                // is skipped.
                if (!MediationManager.isInitialized(MediationManager.this)) {
                    // The callback is handed over before fetchStrategies is called with the same
                    // unit ids, so results from that fetch have a receiver.
                    AdStrategyManager.getInstance().loadInitSources(new StrategyLoadCallback() {
                        @Override
                        public final void onError(NamedValue2 adError) {
                            // A strategy error closes the event as failed and leaves initialized
                            // false. The listener message is a decoded prefix followed by the
                            // error's value.
                            adEventReportImpl.setInitState(AdEventReport.InitState.INIT_STATE_FAIL.value);
                            AdEventReporter.getInstance().reportEnd(adEventReportImpl);
                            if (MediationManager.getListener() != null) {
                                AdInitializer.Listener listenerNow = MediationManager.getListener();
                                listenerNow.onFailure(String.format(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{-62, 126})
                                        + adError.getValue()));
                            }
                        }

                        @Override
                        public final void onLoaded(List<AdResponse> list) {
                            // Set before the map is filled and before the listener is called. Any
                            // initialize call that gets the lock from here on returns at once,
                            // even while the merge below is still running.
                            MediationManager.setInitialized(MediationManager.this, true);
                            // adMap is keyed by source tag, so one entry is kept per source. For
                            // example, if responses A then B share tag t and neither has the
                            // matching type, A stays and B is dropped. If B has the matching type,
                            // B replaces A.
                            for (AdResponse adResponse : list) {
                                // responses of this ad type always replace an existing entry for their source
                                if (DecoderHolder.decoder.decode(new byte[]{92}, new byte[]{}).equals(adResponse.getAdType())) {
                                    MediationController.adMap.put(adResponse.getSourceTag(), adResponse);
                                } else if (!MediationController.adMap.containsKey(adResponse.getSourceTag())) {
                                    MediationController.adMap.put(adResponse.getSourceTag(), adResponse);
                                }
                            }
                            // The event is closed as successful only after the map is merged, so a
                            // listener that reacts to onSuccess already sees the loaded sources in
                            // adMap.
                            adEventReportImpl.setInitState(AdEventReport.InitState.INIT_STATE_SUC.value);
                            AdEventReporter.getInstance().reportEnd(adEventReportImpl);
                            if (MediationManager.getListener() != null) {
                                MediationManager.getListener().onSuccess();
                            }
                            // Called after the listener has been notified. Anything updateMap
                            // derives from adMap is refreshed only after onSuccess returns.
                            MediationController.getInstance().updateMap(MediationController.adMap);
                        }
                    });
                    AdStrategyManager.getInstance().fetchStrategies(list);
                }
            }
        });
    }

    // Each block registers the adapters of one ad source; a missing SDK skips the rest of its block.
    public final void registerAdapters() {
        // Values hold an adapter's class name plus two decoded strings; keys are decoded strings.
        // If two decoded keys are equal, the later put replaces the earlier entry in this map.
        HashMap<String, AccountInfo> map = new HashMap<>();
        // The class literal in each put throws NoClassDefFoundError when that source's library is
        // not on the classpath. Puts made earlier in the same block stay in the map, and the next
        // block still runs.
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AdNetworkInfo.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AdmobBannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AdmobInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AdmobNativeAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(RewardedAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(GoogleAppOpenSplashAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(RewardedInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(SecondSourceInitManager.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(SecondSourceBannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(SecondSourceInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(SecondSourceNativeAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(SecondSourceRewardedAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(SecondSourceSplashAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(SecondSourceRewardedInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(ThirdSourceInitManager.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(ThirdSourceBannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(ThirdSourceInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(ThirdSourceNativeAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(ThirdSourceRewardedAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(ThirdSourceSplashAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AppLovinAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AppLovinBannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AppLovinInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AppLovinRewardedAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(VungleSdkProvider.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(VungleBannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(VungleInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(VungleRewardedAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(UnityAdsProvider.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(UnityBannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(UnityInterstitialAd.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(UnityRewardedAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(MaxInitManager.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(MaxBannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(MaxInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(MaxRewardedAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(HuaWeiInitManager.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(HuaWeiBannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(HuaWeiInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(HuaWeiNativeAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(HuaWeiRewardVideoAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AdSdkInfo.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(BannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AdSdkInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AdSdkNativeAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(RewardedVideoAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(AdSdkSplashAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(InmobiInitManager.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(InmobiBannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(InmobiNativeAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(InmobiInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(InmobiRewardVideoAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        try {
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(MintegralInitManager.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(MintegralBannerAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(MBridgeInterstitialAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(MintegralNativeAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(MintegralRewardVideoAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
            map.put(DecoderHolder.decode(new byte[]{}, new byte[]{}), new AccountInfo(MintegralSplashAdapter.class.getName(), DecoderHolder.decode(new byte[]{}, new byte[]{}), DecoderHolder.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError ignored) {
        }
        // Receives whatever subset of entries survived the blocks above. With no source library
        // present it gets an empty map.
        AdapterRegistry.register(map);
    }

    /**
     * Public, so code can create extra instances besides the singleton. Each instance has its own
     * initialized flag and createTime, but they share the static listener.
     */
    public MediationManager() {
    }

    public static AdInitializer.Listener getListener() {
        return listener;
    }

    /**
     * Static accessor used by the anonymous callbacks inside initialize to read the outer
     * instance's flag. It reads a volatile field, so a value set on another thread is visible.
     */
    public static boolean isInitialized(MediationManager manager) {
        return manager.initialized;
    }

    /**
     * Launches the NetworkDebug screen with an explicit intent built from the given activity. A
     * null activity fails at the call.
     */
    public static void openNetworkDebug(Activity activity) {
        activity.startActivity(new Intent(activity, NetworkDebug.class));
    }

    /**
     * Writes the flag on the given instance and returns the value that was passed in, not the
     * previous one.
     */
    public static boolean setInitialized(MediationManager manager, boolean initialized) {
        manager.initialized = initialized;
        return initialized;
    }

    /**
     * Delegates straight to the static MediationController.addAd and uses no state of this
     * instance.
     */
    public final void addAd(AdInfo adInfo) {
        MediationController.addAd(adInfo);
    }

    /**
     * Passes a null listener, so the previously stored static listener, if any, receives the
     * outcome. Arrays.asList wraps the varargs array as a fixed-size list. With no ids the list is
     * empty, and an empty list still goes to the controller and the strategy fetch.
     */
    public final void init(Application application, String... strArr) {
        initialize(application, null, Arrays.asList(strArr));
    }

    /**
     * Changes the controller's debug setting only. The DEBUG constant above stays false whatever
     * is passed.
     */
    public final void setDebugMode(boolean z) {
        MediationController.getInstance().setDebug(z);
    }
}
