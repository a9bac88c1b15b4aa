/*
 * Starts the AppLovin MAX SDK through a singleton that guards start-up with static initialized,
 * initializing and adUnitsLoaded flags checked under a lock. The two entry points, initialize and
 * initIfAllowed, first stop and show a toast when there is no applovin.sdk.key meta-data and the
 * installer name contains packageinstaller or filemanager. Otherwise they push the per-format
 * retry setting and claim the initializing flag, then call initializeSdk. That method configures
 * the SDK, reports timing, applies consent metadata, and starts MAX and then Bigo. The MAX
 * callback clears initializing and records which kind of start completed.
 */
package evlenia;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.unity3d.ads.metadata.MetaData;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.AdConfig;

public final class MaxInitManager extends AdNetworkAdapter {
    public static final String TAG = "Acme.MaxInitManager";
    public static MaxInitManager instance;
    /**
     * Set only by a start made without an ad-unit list, and never cleared here.
     */
    public static volatile boolean initialized = false;
    /**
     * Claimed inside the lock before a start and cleared by the SDK callback, or by the early
     * return in initIfAllowed.
     */
    public static volatile boolean initializing = false;
    /**
     * Set by a start that passed ad-unit ids, and checked by initIfAllowed to skip a second start.
     */
    public static volatile boolean adUnitsLoaded = false;

    public String adUnitHost = "";
    public String adUnitSetting = "";

    /**
     * Guards only the check-and-set of the flags; the SDK start itself runs outside it.
     */
    public final Object lock = new Object();

    public final Map<String, Long> initTimestamps = new ConcurrentHashMap<>();


    /**
     * The last stored value applied by updateDisabledFormats, kept so that an unchanged value is
     * not applied again.
     */
    public volatile String disabledFormats;

    /**
     * Synchronized, so concurrent first calls create exactly one instance.
     */
    public static synchronized MaxInitManager getInstance() {
        if (instance == null) {
            instance = new MaxInitManager();
        }
        return  instance;
    }

    @Override
    public String getAdapterVersion() {
        return "com.applovin.sdk.AppLovinSdk";
    }

    @Override
    public String getAdapterTag() {
        return "MAX";
    }

    @Override
    public String getNetworkTag() {
        return MaxNetworkInfo.getNetworkTag();
    }

    @Override
    public void initialize(Context context, InitListener initListener) {
        // Without an SDK key on an install from the package installer or a file manager, warn and skip init.
        if (TextUtils.isEmpty(readMetaData(context, "applovin.sdk.key")) && !TextUtils.isEmpty(PackageInfoUtils.getInstallerPackage(context))) {
            if (PackageInfoUtils.getInstallerPackage(context).contains("packageinstaller") || PackageInfoUtils.getInstallerPackage(context).contains("filemanager") || "".equals(PackageInfoUtils.getInstallerPackage(context))) {
                // Toast needs a looper thread, so it is posted to the main thread; the listener is
                // not called on this path.
                BrowserApp.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        toastfor(context);
                    }
                });
                return;
            }
        }

        // Runs before the flag check, so a changed stored value is applied even when the SDK is
        // already up.
        updateDisabledFormats();
        synchronized (lock) {
            if (initialized) {
                if (initListener != null) {
                    initListener.onSuccess();
                }
                return;
            }
            // A start already in progress makes this call fail at once instead of waiting for it.
            if (initializing) {
                onInitError(initListener);
                return;
            }
            initializing = true;
        }
        // Passes the app's key list, so the SDK is told to start with those ad units.
        initializeSdk(context, BrowserApp.getInstance().getKeyList(), initListener);
    }

    public static void initBigoSdk(Context context) {
        String referrer = BrowserApp.getInstance().getReferrer();
        // Without a referrer, Bigo is not started; the referrer serves as its app id.
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        AdConfig.Builder builder = new AdConfig.Builder();
        builder.setAppId(referrer);
        builder.setDebug(false);
        String hostRules = AdConfig4.getInstance().getHostRules();
        if (!TextUtils.isEmpty(hostRules)) {
            builder.addExtra("host_rules", hostRules);
        }
        AdConfig build = builder.build();
        BigoAdSdk.InitListener initListener = new BigoAdSdk.InitListener() {
            @Override
            public void onInitialized() {
            }
        };
        BigoAdSdk.initialize(context.getApplicationContext(), build, initListener);
    }

    public final void initializeSdk(final Context context, final List<String> list, final InitListener initListener) {
        try {
            // Settings and the SDK instance use the application context, while consent and
            // initializeSdk use the context that was passed in.
            final Context key2 = BrowserApp.getContext();
            AppLovinSdkSettings appLovinSdkSettings = new AppLovinSdkSettings(key2);
            appLovinSdkSettings.setVerboseLogging(false);
            appLovinSdkSettings.setMuted(ConfigCache.getInstance().isFlagOn());
            // A non-empty list sets the start-up ad-unit ids; otherwise they are set to null.
            if (list != null && list.size() > 0) {
                appLovinSdkSettings.setInitializationAdUnitIds(list);
            } else {
                appLovinSdkSettings.setInitializationAdUnitIds(null);
            }


            AppLovinSdk instance = AppLovinSdk.getInstance(appLovinSdkSettings, key2);
            AppLovinSdk.getInstance(key2).getSettings().setCreativeDebuggerEnabled(false);
            instance.setMediationProvider("max");
            BrowserApp.getInstance().initResumeTime(SystemClock.elapsedRealtime());
            // Taken before the SDK starts, so the callback can measure how long the start took.
            long timestamp = SystemClock.elapsedRealtime();

            // Reports the gap between this timestamp and the stored resume time, along with the
            // app's elapsed time.
            ReportScheduler.getInstance().reportDownloadComplete(BrowserApp.getInstance().getSessionId(), getAdapterTag(), BrowserApp.getInstance().getElapsedTime(), timestamp - BrowserApp.getInstance().getResumeTime());

            // Consent metadata is written before the SDK start call.
            applyConsent(context);
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    MaxInitManager.this.onSdkInitialized(timestamp, list, initListener, appLovinSdkConfiguration);
                }
            });

            // Bigo starts as soon as the MAX start call returns, without waiting for its callback.
            initBigoSdk(context);

        } catch (Exception e) {
        }
    }

    private void onSdkInitialized(long timestamp, List<String> list, InitListener initListener, AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // Start duration, e.g. timestamp 5000 and callback at 5800 give 800 ms; the second
        // reported value adds the app's elapsed time.
        final long resumeTime = SystemClock.elapsedRealtime() - timestamp;
        ReportScheduler.getInstance().flushEvent(BrowserApp.getInstance().getSessionId(), getAdapterTag(), resumeTime, resumeTime + BrowserApp.getInstance().getElapsedTime());
        // Only a start without ad units marks the SDK fully initialized, so a later initialize
        // call after a start with units runs again.
        if (list == null || list.isEmpty()) {
            initialized = true;
        } else {
            adUnitsLoaded = true;

        }

        initializing = false;
        if (initListener != null) {
            initListener.onSuccess();
        }

        BrowserApp.getInstance().notifyLoadFinished();
    }

    @Override
    public void onInitError(InitListener initListener) {
        if (initListener != null) {
            initListener.onFailed("init error");
        }
    }

    public void applyConsent(Context context) {
        // Null means no choice is recorded, and no metadata is written.
        Boolean nonBehavioral = BrowserApp.getInstance().getEnabled();
        if (nonBehavioral == null) {
            return;
        }

        MetaData metaData = new MetaData(context);
        // One flag drives all three keys: true gives nonbehavioral true with consent and over-age
        // limit false, and false gives the reverse.
        metaData.set("user.nonbehavioral", nonBehavioral);
        metaData.set("privacy.useroveragelimit", !nonBehavioral);
        metaData.set("privacy.consent", !nonBehavioral);
        metaData.commit();
    }

    // Turns off auto retry for every ad format whose tag is not in the stored value.
    public final void updateDisabledFormats() {
        String stringValue = ConfigCache.getInstance().getStoredValue();
        // On the first call disabledFormats is null, so the value is always applied once.
        if (stringValue.equals(disabledFormats)) {
            return;
        }
        disabledFormats = stringValue;
        // e.g. a stored value "[BANNER][INTER]" gives every other format's label joined by commas,
        // minus the trailing comma.
        StringBuilder sb = new StringBuilder();
        if (!stringValue.contains("[MREC]")) {
            sb.append(MaxAdFormat.MREC.getLabel());
            sb.append(",");
        }
        if (!stringValue.contains("[BANNER]")) {
            sb.append(MaxAdFormat.BANNER.getLabel());
            sb.append(",");
        }
        if (!stringValue.contains("[LEADER]")) {
            sb.append(MaxAdFormat.LEADER.getLabel());
            sb.append(",");
        }
        if (!stringValue.contains("[INTER]")) {
            sb.append(MaxAdFormat.INTERSTITIAL.getLabel());
            sb.append(",");
        }
        if (!stringValue.contains("[REWARDED]")) {
            sb.append(MaxAdFormat.REWARDED.getLabel());
            sb.append(",");
        }
        if (!stringValue.contains("[REWARDED_INTER]")) {
            sb.append(MaxAdFormat.REWARDED_INTERSTITIAL.getLabel());
            sb.append(",");
        }
        if (!stringValue.contains("[NATIVE]")) {
            sb.append(MaxAdFormat.NATIVE.getLabel());
            sb.append(",");
        }
        if (!stringValue.contains("[XPROMO]")) {
            sb.append(MaxAdFormat.CROSS_PROMO.getLabel());
            sb.append(",");
        }
        // When all eight tags are present the builder stays empty and no parameter is set, so a
        // list set earlier stays in effect.
        if (sb.length() > 1) {
            sb.deleteCharAt(sb.length() - 1);
            AppLovinSdk.getInstance(BrowserApp.getContext()).getSettings().setExtraParameter("disable_auto_retry_ad_formats", sb.toString());
        }
    }


    /**
     * Starts the SDK without a listener or an ad-unit list, unless the same key check or the flags
     * stop it.
     */
    public void initIfAllowed(String pid) {
        if (TextUtils.isEmpty(readMetaData(BrowserApp.getContext(), "applovin.sdk.key")) && !TextUtils.isEmpty(PackageInfoUtils.getInstallerPackage(BrowserApp.getContext()))) {
            if (PackageInfoUtils.getInstallerPackage(BrowserApp.getContext()).contains("packageinstaller") || PackageInfoUtils.getInstallerPackage(BrowserApp.getContext()).contains("filemanager") || "".equals(PackageInfoUtils.getInstallerPackage(BrowserApp.getContext()))) {
                BrowserApp.getInstance().postToMain(new Runnable() {
                    @Override
                    public void run() {
                        toast();
                    }
                });

                return;
            }
        }


        updateDisabledFormats();
        synchronized (lock) {
            // Unlike initialize, this returns silently while a start is in progress or after one
            // has completed.
            if (initializing) {
                return;
            }
            if (initialized) {
                return;
            }

            initializing = true;
        }
        List<String> adUnitList = BrowserApp.getInstance().getKeyList();
        // When pid is among the keys and a start with those keys has already finished, the claimed
        // flag is released and no start is made.
        if (adUnitList != null && adUnitList.contains(pid) && adUnitsLoaded) {
            initializing = false;
            return;
        }
        // The null list makes a successful callback set initialized.
        initializeSdk(BrowserApp.getContext(), null, null);
    }

    public static void toastfor(Context context) {
        Toast.makeText(context, "applovin.sdk.key is null", Toast.LENGTH_LONG).show();
    }

    public static void toast() {
        Toast.makeText(BrowserApp.getContext(), "applovin.sdk.key is null", Toast.LENGTH_LONG).show();
    }


}
