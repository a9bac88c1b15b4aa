/*
 * Configures and starts the Adjust SDK from a BrowserSettings object plus the app's manifest
 * meta-data, then ties SDK pause and resume to activity lifecycle events. initialize builds the
 * AdjustConfig and registers an attribution callback that stores a 0/1 flag, logs the time elapsed
 * since sessionStartMillis, and notifies the static attributionListener; it then calls
 * Adjust.onCreate and, if asked, Adjust.onResume. sessionStarted and sessionStartMillis are shared
 * by initialize, the lifecycle callback and the attribution callback. isCountryAllowed separately
 * checks the operator's network prefix against a delimited list of three-character codes.
 */
package evlenia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.oaid.AdjustOaid;

import java.util.ArrayList;
import java.util.HashMap;

public class AdjustInitializer {
    /**
     * Receives true or false from the attribution callback, depending on whether the tracker name
     * matched; while it is null, attribution changes are only stored and logged.
     */
    public static ToggleListener attributionListener = null;
    public static final String DEFAULT_TRACKER_META_KEY = ByteSwapper.swapToString(new byte[0]);
    public static final String ATTRIBUTION_KEY = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String TOKEN_META_KEY = ByteSwapper.swapToString(new byte[0]);
    /**
     * Starts at construction time and is reset once, on the first session start; the attribution
     * callback measures elapsed time from it, and volatile makes the lifecycle callback's writes
     * visible to that callback.
     */
    public volatile long sessionStartMillis = System.currentTimeMillis();
    /**
     * Guards the timer so only the first resume, or the first initialize with resumeOnStart,
     * resets sessionStartMillis.
     */
    public volatile boolean sessionStarted = false;

    /**
     * Returns true only when the operator prefix is non-empty and equals a list entry whose
     * trimmed length is 3; for example, from entries "310", "31" and "4040" only "310" is kept, so
     * prefix "310" matches and "31" does not.
     */
    public final boolean isCountryAllowed(String str) {
        String operatorCountry = OperatorInfo.getNetworkPrefix();
        ArrayList<String> arrayList = new ArrayList<>();
        // Falls back to the default country list when none is given
        String[] split = (str == null || "".equals(str)
                || StringDecoder.decode(new byte[0], new byte[0]).equals(str) ? new BrowserSettings().downloadPath : str)
                .trim().split(StringDecoder.decode(new byte[0], new byte[0]));
        if (split.length > 0) {
            for (int i = 0; i < split.length; i++) {
                String country = split[i];
                if (!TextUtils.isEmpty(country) && country.trim().length() == 3) {
                    arrayList.add(country);
                }
            }
        }
        // An unknown operator prefix means no match, however many entries the list holds.
        if (TextUtils.isEmpty(operatorCountry)) {
            return false;
        }
        for (String country : arrayList) {
            if (operatorCountry.equals(country.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters: meta-data is read first so the token and default tracker can fill gaps, and
     * the config is finished before Adjust.onCreate consumes it.
     */
    public final void initialize(final BrowserSettings browserSettings) {
        HashMap hashMap = new HashMap(4);
        try {
            Context context = AppEnvironment.getContext();
            // Flag 128 is PackageManager.GET_META_DATA; without it applicationInfo.metaData would
            // not be populated.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
            if (packageInfo != null) {
                Bundle bundle = packageInfo.applicationInfo.metaData;
                if (bundle != null) {
                    hashMap.put(TOKEN_META_KEY, bundle.getString(TOKEN_META_KEY, ""));
                    hashMap.put(DEFAULT_TRACKER_META_KEY, bundle.getString(DEFAULT_TRACKER_META_KEY, ""));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        String defaultTracker = (String) hashMap.get(DEFAULT_TRACKER_META_KEY);
        // A title already in the settings wins; the manifest token is used only when the title is
        // null or empty.
        if (TextUtils.isEmpty(browserSettings.title)) {
            browserSettings.title = (String) hashMap.get(TOKEN_META_KEY);
        }
        String environment = browserSettings.environment;
        String appToken = browserSettings.title;
        AdjustOaid.readOaid();
        AdjustConfig adjustConfig = new AdjustConfig(AppEnvironment.getContext(), appToken, environment);
        double delay = browserSettings.progress;
        // -1.0 acts as "not set" and yields an 8.0 start delay; any other value, including 0, is
        // passed through unchanged.
        if (delay == -1.0d) {
            adjustConfig.setDelayStart(8.0d);
        } else {
            adjustConfig.setDelayStart(delay);
        }
        adjustConfig.setSendInBackground(browserSettings.enabled);
        adjustConfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                String trackerName = adjustAttribution.trackerName;
                // The stored and reported value is 1 when the tracker name equals the decoded
                // constant and 0 otherwise.
                boolean equals = StringDecoder.decode(new byte[0], new byte[0]).equals(trackerName);
                long value = equals ? 1 : 0;
                PreferenceStore3.putLongPref(ATTRIBUTION_KEY, value);
                // Measured from construction or from the first session start, whichever last set
                // sessionStartMillis.
                long elapsed = System.currentTimeMillis() - AdjustInitializer.this.sessionStartMillis;
                AppStartup.logEvent(StringDecoder.decode(new byte[0], new byte[0]), value + "", StringDecoder.decode(new byte[0], new byte[0]), elapsed);
                ToggleListener listener = AdjustInitializer.attributionListener;
                if (listener != null) {
                    listener.onToggle(equals);
                }
            }
        });
        // The default tracker is applied only when the manifest supplied a non-empty value.
        if (!TextUtils.isEmpty(defaultTracker)) {
            adjustConfig.setDefaultTracker(defaultTracker);
        }
        // The URL strategy from the settings is used only for the countries RegionUtils selects;
        // otherwise the SDK keeps its own.
        boolean isCountryAllowed = RegionUtils.isUrlStrategyCountry(AppEnvironment.getContext());
        if (isCountryAllowed) {
            adjustConfig.setUrlStrategy(browserSettings.searchEngine);
        }
        Adjust.addSessionCallbackParameter(ByteSwapper.swapToString(new byte[0]), DeviceIds2.getId());
        Adjust.onCreate(adjustConfig);
        // Lifecycle callbacks only report events after registration, so an activity already
        // resumed when initialize runs would never trigger onResume; this branch covers that case.
        if (browserSettings.resumeOnStart) {
            if (!this.sessionStarted) {
                this.sessionStarted = true;
                this.sessionStartMillis = System.currentTimeMillis();
            }
            Adjust.onResume();
        }
        // Only pause and resume are forwarded to the SDK; the other lifecycle events are ignored.
        AppEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Adjust.onPause();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The first resume starts the timer; later resumes only forward to
                // Adjust.onResume.
                if (!AdjustInitializer.this.sessionStarted) {
                    AdjustInitializer.this.sessionStarted = true;
                    AdjustInitializer.this.sessionStartMillis = System.currentTimeMillis();
                }
                Adjust.onResume();
            }
        });
    }
}
