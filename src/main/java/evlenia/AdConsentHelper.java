/*
 * Manages ad consent through Google's User Messaging Platform, reports each consent outcome to
 * Adjust as third-party sharing options, and pushes app settings into several singletons once
 * consent allows. requestConsent starts an asynchronous consent update, and its outcome flows
 * through onConsentInfoUpdated, onConsentFormDismissed or onConsentUpdateFailed, which share a
 * one-element guard list so the caller's callback fires at most once. applyConfig stores the
 * settings in appSettings and returns early while consent is required but no choice is saved; the
 * consent callbacks later call it again with those stored settings. The many put methods each
 * build a small key/value map, copy it into the caller's map when one is given, and always merge
 * it into RemoteConfig.cache. maybeRefresh throttles flushTrackers using two static timestamps.
 */
package evlenia;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdConsentHelper {
    /**
     * Fifteen minutes in milliseconds (900,000 ms); maybeRefresh skips a flush while less than
     * this much time has passed since lastFlushTime.
     */
    public static final long SESSION_INTERVAL = 900_000L;
    /**
     * Thirty seconds in milliseconds; for this long after lastCheckTime, maybeRefresh flushes on
     * every call regardless of SESSION_INTERVAL.
     */
    public static final long MIN_INTERVAL = 30_000L;
    /**
     * Decoded once, when the class is initialised; this class never reads it again.
     */
    public static final String consentKey = StringCodec2.codec.decode(
            new byte[]{}, new byte[]{});
    /**
     * Both timestamps start at class-load time, so the first SESSION_INTERVAL window is measured
     * from the moment the class is first touched, not from an actual flush.
     */
    public static long lastFlushTime = System.currentTimeMillis();
    public static long lastCheckTime = System.currentTimeMillis();
    /**
     * Holds the last settings passed to applyConfig, so the consent callbacks can re-run
     * applyConfig once the user has chosen; it stays null until applyConfig is first called, and
     * applyConfig accepts null.
     */
    public static Settings2 appSettings = null;

    /**
     * Applies each settings field only when it is present (non-null, or non-empty for strings), so
     * a partial Settings2 leaves the other targets unchanged; a null settings still sets the
     * listener, may fetch remote config and may load pending tasks.
     */
    public static void applyConfig(final Context context, final Settings2 settings) {
        // The listener is installed before the consent gate, so prefetch tasks can still be
        // triggered by app events even when the rest of the configuration is held back.
        BrowserApp.getInstance().setListener(new AppListener() {
            @Override
            public void onEvent() {
                PrefetchManager2.getInstance().loadPendingTasks();
            }
        });

        // Stored before the consent gate on purpose: when the method returns early, this saved
        // copy is what the later consent callbacks pass back in.
        appSettings = settings;

        // Consent gate: while consent is required and no choice is saved in shared preferences,
        // nothing past this point runs; a later successful form dismissal calls this method again.
        if (isConsentRequired() && !hasSavedChoice(context)) {
            return;
        }

        if (settings != null && settings.enabled != null) {
            BrowserApp.getInstance().setEnabled(settings.enabled);
        }

        RemoteConfigManager.getInstance().fetch(null);

        if (settings != null && settings.names != null) {
            AllowList.entries = Arrays.asList(settings.names);
        }

        if (settings != null && !TextUtils.isEmpty(settings.title)) {
            // The returned instance is discarded; the call is made only for its effect before the
            // static title field is written.
            TitleConfig.getInstance();
            TitleConfig.title = settings.title;
        }

        if (settings != null && !TextUtils.isEmpty(settings.suffix)) {
            TrackingConfig.getInstance().sessionToken = settings.suffix;
        }

        if (settings != null && !TextUtils.isEmpty(settings.subtitle)) {
            // Appends the subtitle followed by a decoded separator, so repeated calls accumulate
            // entries in trackedEvents rather than replacing them; when the field is still null
            // the first entry starts it.
            TrackingConfig.getInstance().trackedEvents = TrackingConfig.getInstance().trackedEvents == null
                    ? settings.subtitle.concat(StringCodec2.codec.decode(new byte[]{54}, new byte[]{26, 98}))
                    : TrackingConfig.getInstance().trackedEvents.concat(
                            settings.subtitle.concat(StringCodec2.codec.decode(new byte[]{11}, new byte[]{39, 94})));
            // The same subtitle also becomes the session ad placement ID, so both targets are kept
            // in step.
            SessionAdManager.getInstance().setPlacementId(settings.subtitle);
        }

        if (settings != null && !TextUtils.isEmpty(settings.prefix)) {
            TrackingConfig.getInstance().revenueToken = settings.prefix;
        }

        if (settings != null && !TextUtils.isEmpty(settings.summary)) {
            TrackingConfig.getInstance().summary = settings.summary;
        }

        if (settings != null && !TextUtils.isEmpty(settings.body)) {
            TrackingConfig.getInstance().installToken = settings.body;
        }

        if (settings != null && settings.kind != null) {
            BrowserApp.getInstance().setWrapperConfig(settings.kind);
        }

        if (settings != null && settings.footer != null) {
            BrowserApp.getInstance().setCurrentUrl(settings.footer);
        }

        if (settings != null && settings.code != null) {
            BrowserApp.getInstance().setReferrer(settings.code);
        }

        // Runs on every call that passes the consent gate, on top of any listener-triggered loads.
        if (ConfigCache.getInstance().isDefaultOn()) {
            PrefetchManager2.getInstance().loadPendingTasks();
        }
    }

    /**
     * Maps a placement to a short code in two steps: a config value is looked up and its second
     * part taken, then that part is matched against eight decoded strings, each giving its own
     * decoded result; an empty part or no match returns an empty string.
     */
    public static String getShortCode(String placement) {
        String scale = ConfigCache.getInstance().getFirstValue(placement);

        String firstPart = ConfigRegistry.getSecondPart(scale);

        if (TextUtils.isEmpty(firstPart)) {
            return "";
        }

        // String switch over decoded values: hash first, then equality
        int index = -1;
        // A switch on hashCode narrows the candidate, and the equals check inside each case
        // confirms it, because different strings can share a hash; a part whose hash matches a
        // case but whose text differs leaves index at -1 and ends in the empty-string default.
        switch (firstPart.hashCode()) {
            case -1999289321:
                if (firstPart.equals(StringCodec2.codec.decode(new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            case -1880997073:
                if (firstPart.equals(StringCodec2.codec.decode(new byte[]{}, new byte[]{-90, 95}))) {
                    index = 3;
                }
                break;
            case -1842536857:
                if (firstPart.equals(StringCodec2.codec.decode(new byte[]{}, new byte[]{-127, -31}))) {
                    index = 5;
                }
                break;
            case -1234383123:
                if (firstPart.equals(StringCodec2.codec.decode(new byte[]{}, new byte[]{}))) {
                    index = 4;
                }
                break;
            case -381804795:
                if (firstPart.equals(StringCodec2.codec.decode(new byte[]{}, new byte[]{}))) {
                    index = 6;
                }
                break;
            case 2285:
                if (firstPart.equals(StringCodec2.codec.decode(new byte[]{-86, -39}, new byte[]{-30, -20}))) {
                    index = 7;
                }
                break;
            case 69823676:
                if (firstPart.equals(StringCodec2.codec.decode(new byte[]{}, new byte[]{34, 126}))) {
                    index = 2;
                }
                break;
            case 1951953708:
                if (firstPart.equals(StringCodec2.codec.decode(new byte[]{}, new byte[]{82, 115}))) {
                    index = 0;
                }
                break;
            default:
                break;
        }

        // The index picked above chooses the decoded result; keeping the two switches apart means
        // a new mapping needs both a hash case and an index case.
        switch (index) {
            case 0:
                return StringCodec2.codec.decode(new byte[]{94}, new byte[]{28, 61});
            case 1:
                return StringCodec2.codec.decode(new byte[]{-36}, new byte[]{-110, -74});
            case 2:
                return StringCodec2.codec.decode(new byte[]{-79}, new byte[]{-8, 11});
            case 3:
                return StringCodec2.codec.decode(new byte[]{-31}, new byte[]{-77, -4});
            case 4:
                return StringCodec2.codec.decode(new byte[]{-40, -78}, new byte[]{-118, -5});
            case 5:
                return StringCodec2.codec.decode(new byte[]{-87}, new byte[]{-6, 116});
            case 6:
                return StringCodec2.codec.decode(new byte[]{-57, 125}, new byte[]{-119, 52});
            case 7:
                return StringCodec2.codec.decode(new byte[]{77, 105}, new byte[]{5, 92});
            default:
                return "";
        }
    }

    /**
     * Stores nine boolean flags as 1L for true and -1L for false, then lets every registered
     * AdConfigBase add its own parameters; all of it ends up in RemoteConfig.cache whether or not
     * a map is given.
     */
    public static void putFlagParams(Map<String, Object> map,
                                     boolean enabled,
                                     boolean fullscreen,
                                     boolean playInBackground,
                                     boolean removePlayer,
                                     boolean inlinePlayer,
                                     boolean sound,
                                     boolean mute,
                                     boolean singleTap,
                                     boolean limitEvents) {
        Map<String, Object> extension = new HashMap<>();

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), enabled ? 1L : -1L);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), playInBackground ? 1L : -1L);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), fullscreen ? 1L : -1L);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), removePlayer ? 1L : -1L);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), mute ? 1L : -1L);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), sound ? 1L : -1L);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), inlinePlayer ? 1L : -1L);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), singleTap ? 1L : -1L);
        // The ternary is written inverted but gives the same mapping as the others: true gives 1L,
        // false gives -1L.
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), !limitEvents ? -1L : 1L);

        // With a caller map, the flags are merged into it and the extension classes write into
        // that same map; without one, the extension classes write into the local map, so the final
        // putAll below also carries their entries into the cache.
        if (map != null) {
            map.putAll(extension);
            applyExtensions(map);
        } else {
            applyExtensions(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * config must be non-null; only the tag is always stored (even when it is null), while the
     * URL, the network-priority marker and a non-zero image scale are added only when set.
     */
    public static void putMediationParams(Map<String, Object> map, MediationConfig config) {
        Map<String, Object> extension = new HashMap<>();
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), config.mediationTag);

        if (!TextUtils.isEmpty(config.mediationUrl)) {
            extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), config.mediationUrl);
        }

        if (config.networkPrior) {
            extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
        }

        // A scale of 0 means unset, so no entry is written and any earlier cached value for that
        // key stays.
        if (config.imageScale != 0) {
            extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), config.imageScale);
        }

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * Requests a consent update and reports its outcome through cb at most once; when consent is
     * not required it succeeds at once without contacting the platform.
     */
    public static void requestConsent(Activity activity, boolean showForm, ConsentCallback cb) {
        if (!isConsentRequired()) {
            if (cb != null) {
                cb.onSuccess();
            }
            return;
        }

        long start = System.currentTimeMillis();
        // Non-empty once the callback has been notified, so it fires only once
        final List<Integer> called = new ArrayList<>();

        // These debug settings take effect only on a device whose hashed ID matches the test ID
        // added here; other devices get the normal consent flow.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(1)
                .addTestDeviceHashedId(DeviceConfig.getInstance().getTestDeviceId())
                .build();
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .setTagForUnderAgeOfConsent(false)
                .build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        // The update runs asynchronously, so one of the two handlers fires later; both receive the
        // same start time and the guard list.
        consentInformation.requestConsentInfoUpdate(activity, parameters,
                () -> onConsentInfoUpdated(consentInformation, start, cb, called, showForm, activity),
                formError -> onConsentUpdateFailed(consentInformation, cb, called, formError));

        // Checked right after the request starts so a consent state already stored from an earlier
        // session lets the caller proceed without waiting; the handler that fires later then finds
        // the guard set and does not notify again.
        if (consentInformation.canRequestAds() && cb != null && called.isEmpty()) {
            called.add(1);
            cb.onSuccess();
        }
    }

    /**
     * Called when the consent update succeeds; it always refreshes the Adjust sharing options and
     * records the elapsed time, then succeeds at once if ads are allowed or no form was asked for,
     * and otherwise shows the consent form.
     */
    public static void onConsentInfoUpdated(ConsentInformation consentInformation, long start,
                                            ConsentCallback cb, final List<Integer> called, boolean showForm,
                                            Activity activity) {
        applyThirdPartySharing(consentInformation);

        // Elapsed time is now minus the request start, for example a request started at 1,000 ms
        // and finished at 1,250 ms records 250.
        ReportScheduler.getInstance().recordTimed(StringCodec2.codec.decode(
                new byte[]{}, new byte[]{}), System.currentTimeMillis() - start);

        if (consentInformation.canRequestAds()) {
            if (cb != null && called.isEmpty()) {
                called.add(1);
                cb.onSuccess();
            }
            return;
        }

        // When the caller did not ask for a form, success is reported even though ads cannot yet
        // be requested.
        if (!showForm) {
            if (cb != null && called.isEmpty()) {
                called.add(1);
                cb.onSuccess();
            }
            return;
        }

        ReportScheduler.getInstance().recordScreen(
                StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                StringCodec2.codec.decode(new byte[]{}, new byte[]{}));

        // The form is shown only if the platform says one is required; its dismissal goes to
        // onConsentFormDismissed with the same guard list, so the once-only rule holds across the
        // whole flow.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity, formError -> onConsentFormDismissed(consentInformation, activity, cb, called, formError));
    }

    /**
     * Stores one entry whose value is a decoded format pattern filled with the four arguments in
     * order.
     */
    public static void putFormattedFlags(Map<String, Object> map, boolean s, int i, int idx, int channel) {
        Map<String, Object> extension = new HashMap<>();

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), String.format(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), s, i, idx, channel));

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * Stores the start value and four booleans as Boolean values, unlike putFlagParams, which
     * encodes booleans as 1L or -1L.
     */
    public static void putBoolParams(Map<String, Object> map, boolean showVideo, boolean shortClip, boolean webUrl, boolean prefetch, long start) {
        Map<String, Object> extension = new HashMap<>();

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), start);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), showVideo);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), shortClip);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), webUrl);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), prefetch);

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * Builds one string from decoded fragments: an opening fragment, then a section for each
     * non-null unit (label fragments, the unit's format() output, and a trailing fragment), then a
     * closing fragment; the last section has no trailing fragment, so the order of the sections
     * matters.
     */
    public static void putScaledUnits(Map<String, Object> map, ScaledUnit clipDuration,
                                      ScaledUnit clipWatched, ScaledUnit webParam, ScaledUnit prefetchParam,
                                      ScaledUnit additional) {
        StringBuilder json = new StringBuilder();
        json.append(StringCodec2.codec.decode(new byte[]{-128}, new byte[]{}));

        if (clipDuration != null) {
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(clipDuration.format());
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
        }

        if (clipWatched != null) {
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(clipWatched.format());
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
        }

        if (webParam != null) {
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(webParam.format());
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
        }

        if (prefetchParam != null) {
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(prefetchParam.format());
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
        }

        // Unlike the four sections above, this one appends nothing after additional.format().
        if (additional != null) {
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));
            json.append(additional.format());
        }

        json.append(StringCodec2.codec.decode(new byte[]{}, new byte[]{}));

        if (map != null) {
            // The same built string is written under the same decoded key to both the caller's map
            // and the cache.
            map.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), json.toString());
        }

        RemoteConfig.cache.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), json.toString());
    }

    /**
     * Handles the form opened by showConsentForm; it has no once-only guard, so cb is notified
     * exactly once per form result.
     */
    public static void onConsentFormResult(Activity activity, ConsentCallback cb, boolean hadConsent, FormError formError) {
        applyThirdPartySharing(UserMessagingPlatform.getConsentInformation(activity));

        // On a form error, the error code and the saved choice are recorded, cb receives onError,
        // and applyConfig is not re-run.
        if (formError != null) {
            ReportScheduler.getInstance().recordDeviceEvent(StringCodec2.codec.decode(
                            new byte[]{}, new byte[]{-75, -70}),
                    formError.getErrorCode() + "", getSavedChoice(activity));

            if (cb != null) {
                cb.onError(formError.getErrorCode(), formError.getMessage());
            }
            return;
        }

        ReportScheduler.getInstance().recordDeviceEvent(StringCodec2.codec.decode(
                        new byte[]{}, new byte[]{}),
                StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                getSavedChoice(activity));

        // When no choice was saved before the form opened, an earlier applyConfig may have stopped
        // at its consent gate, so it is run again with the stored appSettings; if a choice already
        // existed, the configuration is not applied a second time.
        if (!hadConsent) {
            applyConfig(activity, appSettings);
        }

        if (cb != null) {
            cb.onSuccess();
        }
    }

    /**
     * Handles dismissal of the form shown by onConsentInfoUpdated; errors reach cb only if the
     * guard is still empty, and success re-applies the stored settings before notifying.
     */
    public static void onConsentFormDismissed(ConsentInformation consentInformation,
                                              Activity activity, ConsentCallback cb, final List<Integer> called,
                                              FormError formError) {
        applyThirdPartySharing(consentInformation);

        if (formError != null) {
            ReportScheduler.getInstance().recordDeviceEvent(StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                    formError.getErrorCode() + "",
                    getSavedChoice(activity));

            // The guard is set only when a callback exists, so with a null cb the guard stays
            // empty across calls.
            if (cb != null && called.isEmpty()) {
                called.add(1);
                cb.onError(formError.getErrorCode(), formError.getMessage());
            }
        } else {
            ReportScheduler.getInstance().recordDeviceEvent(StringCodec2.codec.decode(
                            new byte[]{}, new byte[]{}),
                    StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                    getSavedChoice(activity));

            // applyConfig runs whenever the guard is still empty, even with a null cb; with a
            // non-null cb the guard is then set, so a repeated dismissal does not apply it again.
            if (called.isEmpty()) {
                applyConfig(activity, appSettings);

                if (cb != null) {
                    called.add(1);
                    cb.onSuccess();
                }
            }
        }
    }

    /**
     * Called when the consent update fails; error must be non-null because its code and message
     * are read.
     */
    public static void onConsentUpdateFailed(ConsentInformation consentInformation,
                                             ConsentCallback cb, final List<Integer> called,
                                             FormError error) {
        applyThirdPartySharing(consentInformation);

        // -1 is recorded in place of an elapsed time, which marks this timing entry as a failure.
        ReportScheduler.getInstance().recordTimed(StringCodec2.codec.decode(
                new byte[]{}, new byte[]{}), -1);

        // The caller hears about the failure at most once; if requestConsent already reported
        // success from a stored state, this error is not passed on.
        if (cb != null && called.isEmpty()) {
            called.add(1);
            cb.onError(error.getErrorCode(), error.getMessage());
        }

        // The screen event is recorded only when the failure leaves ads blocked, with the error
        // code as its value.
        if (!consentInformation.canRequestAds()) {
            ReportScheduler.getInstance().recordScreen(
                    StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                    error.getErrorCode() + "");
        }
    }

    /**
     * Stores a single string under one decoded key; a null source is stored as a null value.
     */
    public static void putStringParam(Map<String, Object> map, String source) {
        Map<String, Object> extension = new HashMap<>();
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{52, 99}), source);

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * keySuffix is appended to two of the keys, so each caller (session start, session end, first
     * seen) writes its own enabled and source entries, while the interval and last-fetch keys are
     * shared and overwrite each other.
     */
    public static void putFeatureParams(Map<String, Object> map, String keySuffix,
                                        boolean enabled, String sourceVal,
                                        long interval, long lastFetch) {
        Map<String, Object> extension = new HashMap<>();
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}) + keySuffix, enabled ? 1L : -1L);

        if (!TextUtils.isEmpty(sourceVal)) {
            extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}) + keySuffix, sourceVal);
        }

        // An interval of 0 is treated as unset and leaves any cached interval in place; lastFetch
        // is always written, including 0.
        if (interval != 0) {
            extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), interval);
        }

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), lastFetch);

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * Stores a formatted entry built from the action, the detail and decoded strings chosen by
     * pauseOk and autoplay, plus a separate entry chosen by replay.
     */
    public static void putFormattedParams(Map<String, Object> map, int lastAction,
                                          String detail, boolean pauseOk,
                                          boolean autoplay, boolean replay) {
        Map<String, Object> extension = new HashMap<>();

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                String.format(
                        StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                        lastAction, detail, pauseOk ? StringCodec2.codec.decode(new byte[]{}, new byte[]{}) : StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                        autoplay ? StringCodec2.codec.decode(new byte[]{}, new byte[]{}) : StringCodec2.codec.decode(new byte[]{}, new byte[]{})
                ));

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), replay ? StringCodec2.codec.decode(new byte[]{}, new byte[]{}) : StringCodec2.codec.decode(new byte[]{}, new byte[]{}));

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * Like putFormattedParams, but the formatted entry also includes a text list built from
     * videoStates.
     */
    public static void putExitParams(Map<String, Object> map, int lastAction,
                                     String exit, boolean backTriggered, boolean sharePopupShown,
                                     boolean noVideosAvailable,
                                     List<QueryState> videoStates) {
        Map<String, Object> extension = new HashMap<>();
        StringBuilder videoBuilder = new StringBuilder();

        // A null list leaves the builder empty, so the format receives an empty string; an empty
        // list still gets the opening and closing fragments.
        if (videoStates != null) {
            videoBuilder.append(StringCodec2.codec.decode(new byte[]{101}, new byte[]{}));

            for (final QueryState item : videoStates) {
                // The separator is skipped only while the builder holds exactly one character,
                // that is, right after the opening fragment; with three states the output is
                // opening, item, separator, item, separator, item, closing.
                if (videoBuilder.length() != 1) {
                    videoBuilder.append(StringCodec2.codec.decode(new byte[]{-33}, new byte[]{-13, 29}));
                }
                videoBuilder.append(item.toString());
            }
            videoBuilder.append(StringCodec2.codec.decode(new byte[]{-92}, new byte[]{-7, 42}));
        }

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                String.format(
                        StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                        lastAction, exit, backTriggered ? StringCodec2.codec.decode(new byte[]{}, new byte[]{}) : StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                        sharePopupShown ? StringCodec2.codec.decode(new byte[]{}, new byte[]{}) : StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                        videoBuilder
                ));

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), noVideosAvailable ? StringCodec2.codec.decode(new byte[]{}, new byte[]{}) : StringCodec2.codec.decode(new byte[]{}, new byte[]{}));

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * Fixes pauseOk to false and both autoplay and replay to true.
     */
    public static void putFormattedNumParams(Map<String, Object> map, int spaceSaver, String notification) {
        putFormattedParams(map, spaceSaver, notification, false, true, true);
    }

    /**
     * Stores the start delay as given and the unmute flag as 1L or -1L.
     */
    public static void putPlaybackParams(Map<String, Object> map, long msToStartPlaying, boolean autovideoplayUnmute) {
        Map<String, Object> extension = new HashMap<>();

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), msToStartPlaying);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), autovideoplayUnmute ? 1L : -1L);

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    public static void putFlagParam(Map<String, Object> map, boolean isCSB) {
        Map<String, Object> extension = new HashMap<>();
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), isCSB ? 1L : -1L);

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * Does nothing when map is null, so unlike the other put methods nothing reaches the cache in
     * that case; otherwise every flag except enabled is forced to true.
     */
    public static void putAllFlags(Map<String, Object> map, boolean state) {
        if (map != null) {
            putFlagParams(map, state, true, true, true, true, true, true, true, true);
        }
    }

    /**
     * Fills a decoded pattern with the state flag and three ints, in that order, and stores the
     * result under one key.
     */
    public static void putFormattedLimits(Map<String, Object> map, boolean state, int spaceSaver, int videoLimit, int noDismiss) {
        Map<String, Object> extension = new HashMap<>();

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                String.format(
                        StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                        state, spaceSaver, videoLimit, noDismiss
                ));

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    public static void putIntParam(Map<String, Object> map, int isBlinkStart) {
        Map<String, Object> extension = new HashMap<>();
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), isBlinkStart);

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * Passes startTime on as putFeatureParams' interval and lastShown as its lastFetch, so a
     * startTime of 0 writes no interval entry.
     */
    public static void putSessionStartParams(Map<String, Object> map, boolean isEnabled, String config, long startTime,
                                             long lastShown) {
        putFeatureParams(map, StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                isEnabled, config, startTime, lastShown);
    }

    public static void putSessionEndParams(Map<String, Object> map, boolean isEnabled, String config, long startTime,
                                           long lastShown) {
        putFeatureParams(map, StringCodec2.codec.decode(new byte[]{}, new byte[]{-23, 24}),
                isEnabled, config, startTime, lastShown);
    }

    /**
     * Always passes false for isFromSession, which putLongParams stores as 1L.
     */
    public static void putIntervalParams(Map<String, Object> map, boolean isEnabled, long impressionInterval,
                                         long actionInterval) {
        putLongParams(map, isEnabled, impressionInterval, actionInterval, false);
    }

    /**
     * Stores the enabled flag as 1L or -1L, both intervals as given, and a source marker of 2L
     * when isFromSession is true and 1L otherwise.
     */
    public static void putLongParams(Map<String, Object> map, boolean isEnabled, long impressionInterval,
                                     long actionInterval, boolean isFromSession) {
        Map<String, Object> extension = new HashMap<>();

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), isEnabled ? 1L : -1L);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), actionInterval);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), impressionInterval);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), isFromSession ? 2L : 1L);

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * The pattern is filled with seven values in a fixed order (code, detail, count, both ratios,
     * limit, step); personalised goes into a separate entry as one of two decoded strings.
     */
    public static void putDetailedParams(Map<String, Object> map, int code,
                                         String detail, int count,
                                         double minRatio, double maxRatio,
                                         int limit, int step, boolean personalised) {
        Map<String, Object> extension = new HashMap<>();

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                String.format(
                        StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                        code, detail, count, minRatio, maxRatio, limit, step
                ));

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                personalised ? StringCodec2.codec.decode(new byte[]{}, new byte[]{}) : StringCodec2.codec.decode(new byte[]{}, new byte[]{}));

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * f2 is written under three different keys, so those three entries always hold the same value.
     */
    public static void putStateParams(Map<String, Object> map, boolean f1, boolean f2, long impressionInterval) {
        Map<String, Object> extension = new HashMap<>();

        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), impressionInterval);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), f1);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), f2);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), f2);
        extension.put(StringCodec2.codec.decode(new byte[]{}, new byte[]{}), f2);

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * Creates every registered AdConfigBase implementation through its no-argument constructor and
     * lets each add entries to one shared map, so a later class overwrites an earlier one on the
     * same key.
     */
    public static void applyExtensions(Map<String, Object> map) {
        final Map<String, Object> extension = new HashMap<>();

        for (final Class extensionClass : ClassRegistry.getImplementations(AdConfigBase.class)) {
            try {
                // A class that cannot be created or whose fillParams throws is skipped silently;
                // entries it wrote before throwing stay in the map.
                final AdConfigBase extensionInstance = (AdConfigBase) extensionClass.newInstance();

                extensionInstance.fillParams(extension);
            } catch (final Exception ignored) {
            }
        }

        if (map != null) {
            map.putAll(extension);
        }

        RemoteConfig.cache.putAll(extension);
    }

    /**
     * Returns an empty string rather than null when Adjust has no attribution yet or the
     * attribution has no campaign.
     */
    public static String getCampaign() {
        String campaign = "";
        AdjustAttribution attribution = Adjust.getAttribution();

        if (attribution != null && attribution.campaign != null) {
            campaign = attribution.campaign;
        }

        return campaign;
    }

    /**
     * Reflects the state from the most recent consent update; before any update it may not yet
     * report a form as available.
     */
    public static boolean isConsentFormAvailable(Context context) {
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);
        return consentInformation.isConsentFormAvailable();
    }

    /**
     * A missing preference reads back as the empty-string default, so both missing and empty count
     * as no saved choice.
     */
    public static boolean hasSavedChoice(Context context) {
        String choice = getSavedChoice(context);
        return choice != null && !choice.isEmpty();
    }

    public static String getSavedChoice(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(StringCodec2.codec.decode(new byte[]{}, new byte[]{-72, 115}), "");
    }

    /**
     * Returns false when offline or when the app's policy is disabled; otherwise it returns
     * AdEngine's shouldBlock result for an empty argument.
     */
    public static boolean canShowAds() {
        if (!NetworkUtils.isConnected(BrowserApp.getContext())) {
            return false;
        }

        if (BrowserApp.getInstance().getPolicy() != null && BrowserApp.getInstance().getPolicy().isDisabled()) {
            return false;
        }

        return AdEngine.getInstance().shouldBlock("");
    }

    /**
     * Splits a decoded keyword list and returns true on the first keyword found in the campaign,
     * comparing both in lower case; an empty campaign returns false before any keyword is checked.
     */
    public static boolean isCampaignMatched() {
        String keywords = StringCodec2.codec.decode(
                new byte[]{}, new byte[]{});
        String campaign = getCampaign();

        if (campaign.isEmpty()) {
            return false;
        }

        // String.split treats its argument as a regular expression, so the decoded separator is
        // matched as a pattern, not literally.
        for (String keyword : keywords.split(StringCodec2.codec.decode(new byte[]{}, new byte[]{}))) {
            if (campaign.toLowerCase().contains(keyword.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Fixed preset: code 1, count 4, ratios 0.1 and 0.3, limit 4, step 4, personalised on.
     */
    public static void putSourceParam(Map<String, Object> map, String source) {
        putDetailedParams(map, 1, source, 4, 0.1, 0.3, 4, 4, true);
    }

    /**
     * Captures hadConsent before the form opens, because the form can save a choice and a later
     * check would no longer tell whether this was a first choice.
     */
    public static void showConsentForm(final Activity activity, final ConsentCallback cb) {
        ReportScheduler.getInstance().recordScreen(
                StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                StringCodec2.codec.decode(new byte[]{}, new byte[]{}));

        final boolean hadConsent = hasSavedChoice(activity);

        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity, formError -> onConsentFormResult(activity, cb, hadConsent, formError));
    }

    /**
     * Does nothing when consent is not required; otherwise records a screen event and opens the
     * privacy options form, whose result goes to onPrivacyFormDismissed.
     */
    public static void showPrivacyOptions(Activity activity) {
        if (!isConsentRequired()) {
            return;
        }

        ReportScheduler.getInstance().recordScreen(
                StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                StringCodec2.codec.decode(new byte[]{}, new byte[]{}));

        UserMessagingPlatform.showPrivacyOptionsForm(activity,
                formError -> onPrivacyFormDismissed(activity, formError));
    }

    /**
     * Unlike the other form handlers, this one has no callback and never re-runs applyConfig; it
     * only refreshes the sharing options and records the outcome.
     */
    public static void onPrivacyFormDismissed(Activity activity, FormError formError) {
        applyThirdPartySharing(UserMessagingPlatform.getConsentInformation(activity));

        if (formError != null) {
            ReportScheduler.getInstance().recordDeviceEvent(StringCodec2.codec.decode(new byte[]{}, new byte[]{-113, -86}),
                    formError.getErrorCode() + "",
                    getSavedChoice(activity));
        } else {
            ReportScheduler.getInstance().recordDeviceEvent(StringCodec2.codec.decode(
                            new byte[]{}, new byte[]{}),
                    StringCodec2.codec.decode(new byte[]{}, new byte[]{}),
                    getSavedChoice(activity));
        }
    }

    public static boolean isConsentRequired() {
        return DeviceConfig.getInstance().isConsentEnabled();
    }

    public static boolean isSdkReady() {
        return SessionAdManager.getInstance().isReady();
    }

    /**
     * Rebuilds the Adjust sharing options from the consent status and sends them on every call;
     * each of the five branches (no info, unknown or not required, obtained, required, any other
     * status) adds three granular options, and passing null to the constructor leaves the overall
     * sharing switch unspecified.
     */
    public static void applyThirdPartySharing(ConsentInformation consentInformation) {
        final AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);

        if (consentInformation == null) {
            adjustThirdPartySharing.addGranularOption(
                    StringCodec2.decode(new byte[]{}, new byte[]{}),
                    StringCodec2.decode(new byte[]{}, new byte[]{}),
                    StringCodec2.decode(new byte[]{}, new byte[]{}));

            adjustThirdPartySharing.addGranularOption(
                    StringCodec2.decode(new byte[]{}, new byte[]{}),
                    StringCodec2.decode(new byte[]{}, new byte[]{}),
                    StringCodec2.decode(new byte[]{}, new byte[]{}));

            adjustThirdPartySharing.addGranularOption(
                    StringCodec2.decode(new byte[]{}, new byte[]{}),
                    StringCodec2.decode(new byte[]{}, new byte[]{}),
                    StringCodec2.decode(new byte[]{}, new byte[]{}));
        } else {
            final int consent = consentInformation.getConsentStatus();

            // UNKNOWN and NOT_REQUIRED share the fallback branch, while the remaining statuses
            // each get their own values.
            if (consent != ConsentInformation.ConsentStatus.UNKNOWN && consent != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                if (consent == ConsentInformation.ConsentStatus.OBTAINED) {
                    adjustThirdPartySharing.addGranularOption(
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}));

                    adjustThirdPartySharing.addGranularOption(
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}));

                    adjustThirdPartySharing.addGranularOption(
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}));
                } else if (consent == ConsentInformation.ConsentStatus.REQUIRED) {
                    // Only in the REQUIRED branch does form availability change a value, namely
                    // that of the second option.
                    final boolean formAvailable = consentInformation.isConsentFormAvailable();

                    adjustThirdPartySharing.addGranularOption(
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}));

                    adjustThirdPartySharing.addGranularOption(
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            formAvailable ?
                                    StringCodec2.decode(new byte[]{}, new byte[]{}) :
                                    StringCodec2.decode(new byte[]{}, new byte[]{}));

                    adjustThirdPartySharing.addGranularOption(
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}));
                } else {
                    adjustThirdPartySharing.addGranularOption(
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}));

                    adjustThirdPartySharing.addGranularOption(
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}));

                    adjustThirdPartySharing.addGranularOption(
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}),
                            StringCodec2.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                adjustThirdPartySharing.addGranularOption(
                        StringCodec2.decode(new byte[]{}, new byte[]{}),
                        StringCodec2.decode(new byte[]{}, new byte[]{}),
                        StringCodec2.decode(new byte[]{}, new byte[]{}));

                adjustThirdPartySharing.addGranularOption(
                        StringCodec2.decode(new byte[]{}, new byte[]{}),
                        StringCodec2.decode(new byte[]{}, new byte[]{}),
                        StringCodec2.decode(new byte[]{}, new byte[]{}));

                adjustThirdPartySharing.addGranularOption(
                        StringCodec2.decode(new byte[]{}, new byte[]{}),
                        StringCodec2.decode(new byte[]{}, new byte[]{}),
                        StringCodec2.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Sent even in the no-information case, so Adjust always gets a fresh set of options after
        // each consent event.
        Adjust.trackThirdPartySharing(adjustThirdPartySharing);
    }

    /**
     * Within MIN_INTERVAL of lastCheckTime every call flushes; after that a call flushes only once
     * SESSION_INTERVAL has passed since the last flush, for example a flush at 10 s blocks calls
     * at 5 min and allows one at 16 min; this method reads lastCheckTime but never updates it.
     */
    public static void maybeRefresh() {
        if (System.currentTimeMillis() - lastCheckTime > MIN_INTERVAL) {
            if (System.currentTimeMillis() - lastFlushTime < SESSION_INTERVAL) {
                return;
            }
        }

        // The timestamp is set before flushing, so a flush that throws still counts toward the
        // interval.
        lastFlushTime = System.currentTimeMillis();
        flushTrackers();
    }

    /**
     * Reloads and clears the config cache, reinitialises the ad engine, clears stored reports,
     * refreshes the cache key and flushes tracking, in that order; calling it directly bypasses
     * maybeRefresh and does not update lastFlushTime.
     */
    public static void flushTrackers() {
        ConfigCache.getInstance().reload();
        ConfigCache.getInstance().clearCache();
        AdEngine.getInstance().initConfig();
        ReportScheduler.getInstance().clearStore();
        ConfigCache.getInstance().refreshKey();
        TrackingConfig.getInstance().flush();
    }

    /**
     * Merges the values into the shared cache, replacing entries with the same keys; config must
     * be non-null.
     */
    public static void applyRemoteConfig(ConfigData config) {
        RemoteConfig.cache.putAll(config.values);
    }

    /**
     * Same as the session start and end variants, with its own decoded suffix, so its enabled and
     * source entries do not overwrite theirs.
     */
    public static void putFirstSeenParams(Map<String, Object> map, boolean isEnabled, String config,
                                          long startTime, long lastShown) {
        putFeatureParams(map, StringCodec2.codec.decode(new byte[]{},
                new byte[]{}), isEnabled, config, startTime, lastShown);
    }
}
