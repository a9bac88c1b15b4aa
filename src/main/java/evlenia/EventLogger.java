/*
 * Central analytics front for the app. Most static helpers build a fresh Bundle of parameters from
 * their arguments and pass it, with an event id, to sendEvent. sendEvent forwards to
 * Analytics.logEvent only while the tracking switch stored in Prefs is on, and it catches any
 * exception. Another group skips the Bundle path and calls other Analytics methods directly, each
 * behind its own switch check. Some helpers also read integer settings from AppManager and drop
 * flagged events while a stored value is zero. Separately, initAdjust and shouldSendAdjust decide
 * per process whether to build a BrowserSettings request for InstallTracker, using configuration
 * flags, a VPN check and a SIM country code cached in static fields.
 */
package evlenia;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.peltalio.browser.PowerApplication;

import java.util.Arrays;
import java.util.List;

/**
 * All shared state is held in static fields and in Prefs, so the static helpers need no instance.
 * The constructors and the tag field serve only the small instance API near the end, which sends
 * caller bundles under a fixed tag.
 */
public class EventLogger {
    public final static boolean debugMode = false;
    public final static String settingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preference key for the tracking switch. isTrackingEnabled reads it with a default of true,
     * so events flow until disableTracking or toggleTracking stores false under this key.
     */
    public final static String trackingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Preference key for the initialized flag. initAdjust writes true here after its request is
     * handed to InstallTracker, and isInitialized reads it with a default of false.
     */
    public final static String initializedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Passed as the fallback value for two AppManager string lookups, so when no value is
     * configured those lookups return this key itself rather than null.
     */
    public final static String sourceKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * SIM country code cache for shouldSendAdjust. -1 means not read yet, 0 means the read threw,
     * and any other value is the parsed code. Once it holds 0 or a parsed code, the telephony
     * lookup is not repeated in this process.
     */
    public static int cachedMcc = -1;
    /**
     * Rebuilt from the configured block list each time shouldSendAdjust reaches its comparison
     * step. Arrays.asList gives a fixed-size list view over the split array, so it cannot be added
     * to or removed from.
     */
    public static List<String> blockedMccs = null;
    /**
     * In-memory guard that initAdjust sets after a request succeeds. It is not persisted, unlike
     * the initialized flag, so each new process starts with it false again.
     */
    public static boolean adjustTracked;

    /**
     * Stores false under trackingKey. After that, sendEvent and every direct Analytics helper in
     * this class drop their events until the switch is turned back on.
     */
    public static void disableTracking() {
        Prefs.putValue(PowerApplication.appContext, trackingKey, false);
    }

    public static void enableTracking() {
        Prefs.putValue(PowerApplication.appContext, trackingKey, true);
    }

    /**
     * Reads the switch from Prefs on every call, with no in-memory copy, and casts the stored
     * Object to boolean. A missing entry yields the default true.
     */
    public static boolean isTrackingEnabled() {
        return (boolean) Prefs.getValue(PowerApplication.appContext, trackingKey, true);
    }

    /**
     * Read-then-write. On a fresh install the read returns the default true, so the first toggle
     * stores false and the second stores true.
     */
    public static void toggleTracking() {
        Prefs.putValue(PowerApplication.appContext, trackingKey, !isTrackingEnabled());
    }

    public static void setInitialized(boolean hasInit) {
        Prefs.putValue(PowerApplication.appContext, initializedKey, hasInit);
    }

    /**
     * Defaults to false, so it stays false until initAdjust completes a request or
     * setInitialized(true) is called.
     */
    public static boolean isInitialized() {
        return (boolean) Prefs.getValue(PowerApplication.appContext, initializedKey, false);
    }

    /**
     * Only delegates. The background work and its threading are handled inside
     * InstallTracker.startBackgroundInit.
     */
    public static void initBrowser() {
        InstallTracker.startBackgroundInit();
    }

    /**
     * Builds at most one BrowserSettings request per process and passes it to
     * InstallTracker.handleRequest. The tablet and adjustTracked guards run first, then
     * shouldSendAdjust, which reads configuration again on each call. Both flags are set only
     * after handleRequest returns. If it throws, neither the persisted initialized flag nor
     * adjustTracked changes, and a later call tries again.
     */
    public static void initAdjust(String adjustKey, boolean isTablet) {
        if(!isTablet && !adjustTracked) {
            if(shouldSendAdjust()) {
                BrowserSettings settings = new BrowserSettings();
                // title carries the caller's key, and progress, enabled and environment are fixed
                // values. The three fields below come from AppManager configuration, each with its
                // own default.
                settings.title = adjustKey;
                settings.progress = 5.0;
                settings.enabled = false;
                settings.environment = StringDecoder.decode(new byte[]{}, new byte[]{});
                // When the configuration has no entry, checkPreference defaults to true and
                // checkNetwork defaults to false.
                settings.checkPreference = AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                settings.checkNetwork = AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                // Falls back to sourceKey when no string is configured, as the other lookups using
                // sourceKey do.
                settings.downloadPath = AppManager.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceKey);
                InstallTracker.handleRequest(settings);
                // Persisting here lets isInitialized report true in later processes. adjustTracked
                // below only prevents repeats within this process.
                setInitialized(true);
                adjustTracked = true;
            }
        }
    }

    /**
     * Checks isTablet before delegating, and initAdjust checks it again. Passing true therefore
     * does nothing on either path.
     */
    public static void initAdjustIfPhone(String adjustKey, boolean isTablet) {
        if(!isTablet) {
            initAdjust(adjustKey, isTablet);
        }
    }

    // Returns false when the SIM's country code is in the configured block list
    public static boolean shouldSendAdjust() {
        // The order of checks matters. The configuration checks can return before any telephony
        // access, and only the final step touches the SIM. On API levels above 31, a set flag here
        // refuses outright. On API 31 and lower the same flag is ignored.
        boolean notallow = AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if(Build.VERSION.SDK_INT > 31) {
            if(notallow) {
                return false;
            }
        }
        // When this flag reads false, the method returns true at once and skips the VPN and
        // country checks. An absent entry defaults to true, which keeps those later checks active.
        boolean isfirst = AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        if(!isfirst) {
            return true;
        }
        // The VPN check applies only when this flag is set. With the flag absent or false, a
        // connected VPN does not block.
        boolean canuseads = AppManager.getInstance().getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        if(canuseads && isVpnConnected(AppManager.application)) {
            return false;
        }
        // A null or empty list value ends the check with true, so no telephony lookup happens when
        // there is nothing to compare against.
        String mccBlacklist = AppManager.getInstance().getStringValue(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceKey);
        if(TextUtils.isEmpty(mccBlacklist)) {
            return true;
        }
        // Without an application object the telephony service cannot be reached, so the check
        // passes rather than blocks.
        Application application = AppManager.application;
        if(application == null) {
            return true;
        }
        try {
            // The first three characters of the SIM operator are the country code. For an operator
            // string of 123456, substring gives 123 and parseInt stores 123. An empty operator
            // leaves the cache at -1, so the next call reads again. A null manager, a string
            // shorter than three characters, or non-digits all throw and land in the catch.
            if(cachedMcc == -1) {
                TelephonyManager manager = (TelephonyManager) application.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String networkOperator = manager.getSimOperator();
                if(!TextUtils.isEmpty(networkOperator)) {
                    cachedMcc = Integer.parseInt(networkOperator.substring(0, 3));
                }
            }
        }
        catch (Exception e) {
            // Marks the lookup as failed so later calls skip it. The country comparison below is
            // then bypassed and the method returns true.
            cachedMcc = 0;
            e.printStackTrace();
        }
        // Only a parsed code is compared. Both sentinel values, -1 and 0, fall through to the
        // final true.
        if(cachedMcc != 0 && cachedMcc != -1) {
            // The list is split on a configured separator and compared as text, so an entry must
            // equal String.valueOf(cachedMcc) exactly. For example, an operator beginning 012
            // parses to 12, and only a list entry of 12 matches. An entry written as 012, or with
            // surrounding spaces, does not.
            String[] mcc = mccBlacklist.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(mcc != null) {
                blockedMccs = Arrays.asList(mcc);
            }
            if(blockedMccs != null) {
                if(blockedMccs.contains(String.valueOf(cachedMcc))) {
                    // Records the matched code as an analytics event before refusing. That event
                    // still passes through the tracking switch in sendEvent.
                    logContainerOnly(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(cachedMcc));
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns true only when the system reports a VPN-type network as connected. A null context, a
     * null service, missing VPN network info or any exception all give false.
     */
    public static boolean isVpnConnected(Context context) {
        if(context == null) {
            return false;
        }
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(mgr != null) {
                NetworkInfo nwInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
                if(nwInfo != null) {
                    return nwInfo.isConnected();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike most helpers here, the optional parameters are added only when present. Empty or null
     * strings and a duration of zero or less are left out. For example, an empty trigger, a null
     * category, a duration of 0 and a result code of 200 give a bundle with only the result code
     * and the name. The name is always added, even when null.
     */
    public static void logLoadEvent(String name, String trigger, String category, int loadDuration, String resultCode) {
        Bundle bundle = new Bundle();
        if(!TextUtils.isEmpty(trigger)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), trigger);
        }
        if(!TextUtils.isEmpty(category)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        }
        if(loadDuration > 0) {
            bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), loadDuration);
        }
        if(!TextUtils.isEmpty(resultCode)) {
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
        }
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Writes the name into the caller's own bundle, so the caller's object is changed and that
     * same instance goes to sendEvent. A bundle reused for another event keeps this entry until it
     * is overwritten.
     */
    public static void logBundleEvent(String name, @NonNull Bundle bundle) {
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Same flow as logBundleEvent but without the NonNull annotation. A null parameters bundle
     * throws NullPointerException here, before sendEvent's try block, so the exception reaches the
     * caller.
     */
    public static void logEventWithParams(String name, Bundle parameters) {
        parameters.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), parameters);
    }

    /**
     * Only url and code are placed in the bundle, and the name argument does not appear in it. The
     * code is stored as decimal text, so 404 arrives as a string rather than an int.
     */
    public static void logUrlCode(String name, String url, int code) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(code));
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Both values are stored unconditionally. A null fromPage becomes a key with a null value
     * rather than being omitted, unlike the checks in logLoadEvent.
     */
    public static void logPageEvent(String name, String fromPage) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fromPage);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logUrlEvent(String name, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Single-entry shape shared with logNamedEvent and logSimpleEvent. Each of these passes its
     * own event id constant to sendEvent.
     */
    public static void logEventName(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logNameText(String name, String text) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * All six arguments are stored even when null or empty, so every call from this helper carries
     * the same set of keys.
     */
    public static void logFullDetail(String name, String fromSource, String flag, String text, String container, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fromSource);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), container);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Has no separate name argument. The trigger and the search engine are the only two entries.
     */
    public static void logSearchTrigger(String trigger, String searchEngine) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), trigger);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), searchEngine);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logUrlContainer(String name, String url, String container) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), container);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * A fresh Bundle per call means concurrent callers never share parameter state. Only the
     * tracking switch read in sendEvent is shared.
     */
    public static void logAction(String name, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logUrlType(String name, String url, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logFromSource(String name, String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fromSource);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logFromEvent(String name, String from) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), from);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * The first entry's value is a fixed constant rather than an argument, so every call carries
     * the same first value alongside the caller's url and source.
     */
    public static void logSourceUrl(String fromSource, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fromSource);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logSource(String name, String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fromSource);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logNamedEvent(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Like logBundleEvent, this changes the caller's bundle in place before sending it.
     */
    public static void logWithBundle(String name, @NonNull Bundle bundle) {
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logFlagEvent(String name, String flag) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logTrigger(String name, String trigger) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), trigger);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * The duration is sent as decimal text, so 1500 becomes the string 1500. logContainerTime and
     * logTimedEvent send their time as a long, so readers of these events meet both forms.
     */
    public static void logTextDuration(String name, String text, long duration) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(duration));
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logContainerTime(String name, String container, long time) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), container);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logTimedEvent(String name, long time) {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        params.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
    }

    /**
     * Pair helpers such as this one, logFlagEvent and logTrigger differ only in the key and event
     * id constants they pass. The flow is the same in each.
     */
    public static void logNameFlag(String name, String flag) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logUrlTypeContainer(String name, String url, String type, String containerStr) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), containerStr);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * All five values are stored as strings. A result code is expected here already as text,
     * unlike logActionResult, which converts an int.
     */
    public static void logUrlResultEvent(String name, String url, String resultCodeStr, String triggerStr, String containerStr) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCodeStr);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), triggerStr);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), containerStr);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * shouldSendAdjust also calls this with the matched country code as the container value. Any
     * failure in sending is absorbed by sendEvent, so the country decision is not affected.
     */
    public static void logContainerOnly(String name, String containerStr) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), containerStr);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logTypedEvent(String name, String types) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), types);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logTypeFlagContainer(String name, String type, String flag, String container) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), container);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logContainer(String name, String container) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), container);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logTypeUrl(String name, String type, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logSourceEvent(String name, String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fromSource);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Stores all four values even when null. logStyleFlagSource has the same shape but puts a
     * source in the last slot.
     */
    public static void logStyleFlagType(String name, String style, String flag, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), style);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * The position is converted to text, so a position of 3 is sent as the string 3.
     * logSelectIndex, by contrast, stores its index as an int.
     */
    public static void logPositionUrl(String name, int pos, String url) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(pos));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logTypeResult(String name, String typeStr, String result) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), typeStr);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logTextEvent(String name, String text) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * The long time is put before the type. Bundle entries are keyed, so this order does not
     * change what is sent.
     */
    public static void logTypeTime(String name, String type, long time) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logStyleFlagSource(String name, String style, String flag, String fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), style);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fromSource);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logTypeText(String name, String type, String text) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logTypedText(String name, String type, String text) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * The result code is sent as decimal text, so -1 becomes the string -1.
     */
    public static void logActionResult(String name, String action, String text, int resultCode) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(resultCode));
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logContainerEvent(String name, String container) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), container);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Both states are stored, even if they are equal or null. No comparison is made before
     * sending.
     */
    public static void logStateTransition(String name, String fromState, String toState) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fromState);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), toState);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Every value goes in as text. innerSearchEngine true becomes the string true. String.valueOf
     * on a null type yields the four-character string null rather than a null entry, while a null
     * query is stored as a real null.
     */
    public static void logSearch(String query, String searchEngine, String fromSource, String fromPage, boolean innerSearchEngine, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), query);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), searchEngine);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fromSource);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fromPage);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(innerSearchEngine));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(type));
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * The index stays an int entry, so an index of 0 is sent as 0 rather than being left out.
     */
    public static void logSelectIndex(String name, String select, int index) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), select);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logSelect(String name, String select) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), select);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * The duration is an int entry here, while logTextDuration sends its duration as text.
     */
    public static void logUrlDuration(String name, String url, int duration) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Uses the name itself as the event id and sends no parameters, through sendEventSafely.
     */
    public static void logError(String name) {
        sendEventSafely(name);
    }

    public static void logSimpleEvent(String name) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Always passes false for isFrequently, so the frequency setting never suppresses these calls.
     */
    public static void logEventAlways(String name, String type) {
        logThrottledEvent(false, name, type);
    }

    // Frequent events are only sent when the configured frequency is non-zero
    public static void logThrottledEvent(boolean isFrequently, String name, String type) {
        // Read from AppManager on every call, not cached. With isFrequently true and a stored 0 or
        // no entry, the method returns before any Bundle is built. A stored 5 lets the event
        // through, and isFrequently false ignores the value entirely.
        int trackFrequency = AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if(isFrequently && trackFrequency == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    public static void logStyle(String name, String style) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), style);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * The single funnel for the Bundle-based helpers. The switch is read inside the try, so even a
     * failed Prefs read, such as a stored value that is not a boolean, is printed rather than
     * thrown. The bundle instance received here is the one passed on to Analytics.
     */
    public static void sendEvent(final String eventId, final Bundle bundle) {
        try {
            if(isTrackingEnabled()) {
                Analytics.logEvent(eventId, bundle);
            }
        }
        catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Parameterless form. The given string becomes the event id and Analytics receives no bundle.
     * Exceptions are caught exactly as in sendEvent.
     */
    public static void sendEventSafely(final String eventId) {
        try {
            if(isTrackingEnabled()) {
                Analytics.logEvent(eventId);
            }
        }
        catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * logTextOnly and logContainerEvent2 are one-line aliases that forward to their Bundle-based
     * counterparts.
     */
    public static void logTextOnly(String name, String text) { logTextEvent(name, text); }
    public static void logContainerEvent2(String name, String container) { logContainerEvent(name, container); }
    /**
     * Calls Analytics.logValue directly behind its own switch check and does not go through
     * sendEvent. An exception thrown here is not caught.
     */
    public static void logValueEvent(String name, String value) { if (isTrackingEnabled()) Analytics.logValue(name, value); }
    /**
     * Forwards with a null extra. TextUtils.isEmpty(null) is true, so no extra entry is added.
     */
    public static void log(boolean isFrequently, String name, String type, String text) { logWithExtra(isFrequently, name, type, text, null); }
    // Frequent events are only sent when the configured frequency is non-zero
    public static void logWithExtra(boolean isFrequently, String name, String type, String text, String extra) {
        // Has the same frequency gate shape as logThrottledEvent. extra is added only when
        // non-empty, while name, type and text are stored even if null.
        if (isFrequently && AppManager.getInstance().getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) == 0) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        if (!TextUtils.isEmpty(extra)) bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), bundle);
    }
    /**
     * Reorders the arguments. code goes into logTypeTime's type slot and duration into its time
     * slot, so logDuration(n, 250, c) equals logTypeTime(n, c, 250).
     */
    public static void logDuration(String name, long duration, String code) { logTypeTime(name, code, duration); }


    public static final String NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * From here on, the helpers send through sendBundle, which only forwards to sendEvent. The
     * tracking switch and exception handling are therefore the same as above.
     */
    public static void logPairA(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    /**
     * v is stored as a long entry, so 42 arrives as a number. logStringLong instead converts its
     * value to text.
     */
    public static void logStringLongString(String key, long v, String value) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        b.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), v);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleWithLong(String first, String second, String third, long number) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logQuadA(String first, String second, String third, String fourth) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logQuadC(String first, String second, String third, String fourth) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logSingle(String value) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    /**
     * With checkEnabled false, the stored flag is never read. With it true, a getEnabledFlag
     * result of 0, including the default when nothing is stored, drops the event before a Bundle
     * is built. Any non-zero value, negative included, lets the event through.
     */
    public static void logTripleIfEnabledA(boolean checkEnabled, String first, String second, String third) {
        // Skip when the check is requested and the stored flag is off
        if (checkEnabled && getEnabledFlag() == 0) {
            return;
        }

        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    /**
     * The value becomes decimal text, so 1700 is sent as the string 1700 rather than as a long.
     */
    public static void logStringLong(String key, long value) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(value));
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logQuadD(String first, String second, String third, String fourth) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleA(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleB(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairB(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logQuintuple(String first, String second, String third, String fourth, String fifth) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logQuadE(String first, String second, String third, String fourth) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairC(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    /**
     * Same gate as the triple variants, applied before the four entries are built.
     */
    public static void logQuadIfEnabled(boolean checkEnabled, String first, String second, String third, String fourth) {
        // Skip when the check is requested and the stored flag is off
        if (checkEnabled && getEnabledFlag() == 0) {
            return;
        }

        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairD(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    /**
     * Adds nothing to sendEvent. Every tuple helper that calls it reaches the same switch check
     * and try block.
     */
    public static void sendBundle(String key, Bundle bundle) {
        sendEvent(key, bundle);
    }

    public static void logTripleC(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleIfEnabledB(boolean checkEnabled, String first, String second, String third) {
        // Skip when the check is requested and the stored flag is off
        if (checkEnabled && getEnabledFlag() == 0) {
            return;
        }

        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleD(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    /**
     * Gated pair. logPairL reaches it with checkEnabled false, so that path never reads the stored
     * flag.
     */
    public static void logPairIfEnabled(boolean checkEnabled, String first, String second) {
        // Skip when the check is requested and the stored flag is off
        if (checkEnabled && getEnabledFlag() == 0) {
            return;
        }

        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logSingleB(String value) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairE(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairF(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    /**
     * num is a long entry, while key and entityId are strings.
     */
    public static void logStringStringLong(String key, String entityId, long num) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), entityId);
        b.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), num);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleE(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleIfEnabledC(boolean checkEnabled, String first, String second, String third) {
        // Skip when the check is requested and the stored flag is off
        if (checkEnabled && getEnabledFlag() == 0) {
            return;
        }

        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairG(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleF(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logQuintupleB(String first, String second, String third, String fourth, String fifth) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleG(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logSingleC(String value) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logQuintupleC(String first, String second, String third, String fourth, String fifth) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fifth);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairH(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairI(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logQuadF(String first, String second, String third, String fourth) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairJ(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairK(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleH(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logPairM(String first, String second) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    /**
     * The value is stored as an int entry, so 0 and negative numbers are sent as they are.
     */
    public static void logStringInt(String key, int value) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
        b.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleI(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleJ(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleK(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logQuadG(String first, String second, String third, String fourth) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    public static void logTripleL(String first, String second, String third) {
        Bundle b = new Bundle();
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
        sendBundle(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
    }

    /**
     * Fixed false for checkEnabled, so getEnabledFlag is never consulted and the event is always
     * built.
     */
    public static void logTripleDefaultB(String first, String second, String third) {
        logTripleIfEnabledB(false, first, second, third);
    }

    public static void initialize(Application application) {
    }

    /**
     * Same pattern for the four-value form. The gate is skipped and the event is always built.
     */
    public static void logQuadB(String first, String second, String third, String fourth) {
        logQuadIfEnabled(false, first, second, third, fourth);
    }

    /**
     * Reads an integer setting through AppManager on each call, with a default of 0. Callers treat
     * 0 as off, so events gated on it are dropped until a non-zero value is stored.
     */
    public static int getEnabledFlag() {
        AppManager pref = AppManager.getInstance();
        int enabled = pref.getInt2(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        return enabled;
    }

    /**
     * Forwards with checkEnabled false, the ungated path into variant A.
     */
    public static void logTripleDefaultA(String first, String second, String third) {
        logTripleIfEnabledA(false, first, second, third);
    }

    public static String getBlankValue() {
        return "";
    }

    /**
     * Forwards with checkEnabled false, the ungated path into variant C.
     */
    public static void logTripleDefaultC(String first, String second, String third) {
        logTripleIfEnabledC(false, first, second, third);
    }

    public static void logPairL(String first, String second) {
        logPairIfEnabled(false, first, second);
    }

    /**
     * Like logError, the value itself becomes the event id and no parameters are sent.
     */
    public static void dispatchString(String value) {
        sendEventSafely(value);
    }

    // the rest of the entry points other screens call; all end in Analytics, the one sink, while tracking is on
    public final String tag;

    /**
     * Delegates to the tag constructor with null, so instance sends from such a logger use a null
     * event id.
     */
    public EventLogger() { this(null); }
    public EventLogger(String tag) { this.tag = tag; }
    /**
     * Each call creates a new instance, and get does the same, so no logger is shared or reused
     * per tag.
     */
    public static EventLogger createLogger(String tag) { return new EventLogger(tag); }
    public static EventLogger get(String tag) { return createLogger(tag); }
    /**
     * Adds the code under the literal key code to the caller's bundle, changing it in place, then
     * sends under the instance tag. A null bundle throws before sendEvent's try block.
     */
    public void logEvent(int code, Bundle bundle) { bundle.putInt("code", code); sendEvent(tag, bundle); }
    public void log(int code, Bundle bundle) { logEvent(code, bundle); }
    /**
     * Unlike the int overload, the given name, not the tag, is the event id, and the bundle is
     * left unchanged.
     */
    public void log(String name, Bundle bundle) { sendEvent(name, bundle); }

    public static void logEvent(String name) { sendEventSafely(name); }
    /**
     * The logEvent overloads route by arity: one argument goes to sendEventSafely, two to
     * Analytics.logValue, and three to Analytics.logTripleA.
     */
    public static void logEvent(String name, String value) { logValueEvent(name, value); }
    public static void logEvent(String name, String type, String value) { logTripleEvent(name, type, value); }
    /**
     * logClick, logShow and logScreen each check the switch and call the matching Analytics method
     * directly, outside any try block.
     */
    public static void logClick(String name) { if (isTrackingEnabled()) Analytics.logClick(name); }
    public static void logShow(String name) { if (isTrackingEnabled()) Analytics.logShow(name); }
    public static void logScreen(String name) { if (isTrackingEnabled()) Analytics.logScreen(name); }
    public static void logSimple(String name) { sendEventSafely(name); }
    public static void logEventPair(String name, String value) { logPairEvent(name, value); }
    public static void logEventValue(String name, String value) { logValueEvent(name, value); }
    /**
     * logPairEvent is the target of logEventPair and logPairEventK. logStringPair uses a separate
     * Analytics method.
     */
    public static void logPairEvent(String name, String value) { if (isTrackingEnabled()) Analytics.logPair(name, value); }
    public static void logPairEventK(String name, String value) { logPairEvent(name, value); }
    public static void logStringPair(String name, String value) { if (isTrackingEnabled()) Analytics.logStringPair(name, value); }
    public static void logParam(String name, String value) { logValueEvent(name, value); }
    public static void logProperty(String name, String value) { logValueEvent(name, value); }
    /**
     * logResult and logExit pass a literal key and the value to Analytics.send. logStart behaves
     * exactly like logExit.
     */
    public static void logResult(String name, String result) { if (isTrackingEnabled()) Analytics.send(name, "result", result); }
    public static void logExit(String name, String type) { if (isTrackingEnabled()) Analytics.send(name, "type", type); }
    public static void logStart(String name, String type) { logExit(name, type); }
    public static void logFinish(String name, String type, String value) { logTripleEvent(name, type, value); }
    /**
     * Passes the int value to Analytics.logTripleLong along with the three strings, behind the
     * same switch check.
     */
    public static void logFinishWithValue(String name, String type, String key, int value) { if (isTrackingEnabled()) Analytics.logTripleLong(name, type, key, value); }
    public static void logTripleEvent(String name, String type, String value) { if (isTrackingEnabled()) Analytics.logTripleA(name, type, value); }
    public static void logTripleM(String name, String type, String value) { if (isTrackingEnabled()) Analytics.logTripleM(name, type, value); }
    /**
     * Routes to variant A of the gated triple helpers. Variants B and C are reached only through
     * their own names or their Default forms.
     */
    public static void logTripleIfEnabled(boolean checkEnabled, String first, String second, String third) { logTripleIfEnabledA(checkEnabled, first, second, third); }
    /**
     * After the name, keys and values alternate in the argument list: detail goes under the key
     * detail and action under the key action.
     */
    public static void logDetailEvent(String name, String detail, String action) { if (isTrackingEnabled()) Analytics.send(name, "detail", detail, "action", action); }
    public static void logImageError(String name, String url, String message) { if (isTrackingEnabled()) Analytics.send(name, "url", url, "message", message); }
    public static void logQuizEvent(String name, String date, String quizId, String id) { if (isTrackingEnabled()) Analytics.send(name, "date", date, "quiz_id", quizId, "id", id); }
    /**
     * logFormattedQuad and logSessionQuad both forward unchanged to logQuadA, so their four values
     * share logQuadA's keys and event id.
     */
    public static void logFormattedQuad(String name, String key, String format, String value) { logQuadA(name, key, format, value); }
    public static void logSessionQuad(String name, String time, String event, String timestamp) { logQuadA(name, time, event, timestamp); }
    /**
     * Sends four literal key/value pairs after the name directly to Analytics.send, with no bundle
     * built in this class.
     */
    public static void logShowEvent(String name, String tag, String date, String source, String id) { if (isTrackingEnabled()) Analytics.send(name, "tag", tag, "date", date, "source", source, "id", id); }
}
