/*
 * Builds analytics records from app events and hands them to one shared EventLogger, gating each
 * record by switches read from a JSON config. The constructor calls loadConfig, which parses the
 * config text from ConnectivityChecker, or a built-in fallback when that text fails to parse, and
 * applyConfig turns it into a master switch plus three flags, each decided through EventSampling
 * from a clamped 0–100 value. Each instance report method checks its switches in a fixed order,
 * returns early on the first one that is off, fills a fresh Bundle and passes it to sendBundle;
 * reportSampledEvent also needs a per-key counter to read 1 and sends through a numeric code
 * instead. The static forwards at the end call EventLogger directly and read none of these
 * switches.
 */
package evlenia;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ReportListener, so callers reach the report methods through that interface. The four
 * switch fields are plain mutable instance state with no synchronization; whatever applyConfig
 * last wrote is what the report methods read.
 */
public final class EventReporter implements ReportListener {

    public static final boolean DEBUG = false;

    /**
     * Decoded once, when the class is initialized, and shared by every instance.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static, so every EventReporter instance logs through this one logger, created once at class
     * initialization; sendBundle and sendSampledBundle both use it.
     */
    public static final EventLogger tracker = EventLogger.createLogger(
            StringDecoder.decode(new byte[]{}, new byte[]{})
    );

    /**
     * Master switch, checked first by every instance report method. The initial true only survives
     * when neither config text parses. After a successful parse, applyConfig replaces it with
     * optBoolean, which yields false when the key is absent, so a config without that key turns
     * all instance reporting off.
     */
    public boolean enabled = true;
    /**
     * Gates page-style reports such as reportPageView, reportSession and reportAction. It starts
     * true, but applyConfig replaces it with a sampling result.
     */
    public boolean pageEnabled = true;
    /**
     * Gates event-style reports. It starts false, so reportEvent, reportRequest and the timing
     * reports send nothing unless a parsed config turns it on.
     */
    public boolean eventEnabled = false;
    /**
     * Gates the timing-style reports, and is needed alongside eventEnabled by several of them. It
     * starts false like eventEnabled.
     */
    public boolean timingEnabled = false;


    /**
     * The switches are set by the end of construction: by the parsed config, by the fallback, or
     * left at their initial values if both fail to parse.
     */
    public EventReporter() {
        // Called here so that no report method sees the field initializers alone unless both
        // parses fail. The class is final, so no subclass override can run against a half-built
        // object.
        loadConfig();
    }

    @Override
    public boolean isEnabled() {
        // Returns the raw field. A later loadConfig or applyConfig call changes the answer for
        // every following report.
        return enabled;
    }

    @Override
    public void loadConfig() {
        // Reads the current config text on each call, so calling loadConfig again picks up
        // whatever ConnectivityChecker holds at that moment.
        String json = ConnectivityChecker.getInstance().getConfigJson();

        // Only the JSONObject constructor can throw JSONException here. applyConfig uses only opt*
        // getters, which return defaults instead of throwing, so once parsing succeeds,
        // applyConfig runs to the end.
        try {
            JSONObject obj = new JSONObject(json);
            applyConfig(obj);

        } catch (JSONException e) {
            try {
                // The fallback text is a constant, so this branch gives the same switches on every
                // failure of the main config.
                JSONObject fallback = new JSONObject(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                // The fallback goes through the same clamping and sampling as a normal config, so
                // its values are also bounded to 0–100.
                applyConfig(fallback);
            } catch (JSONException ex) {
                // When both parses fail, the error is only printed and the switches keep their
                // previous values, which on the first call are the field initializers: enabled and
                // pageEnabled true, the other two false.
                ex.printStackTrace();
            }
        }
    }

    // True only when the counter for the current sample key reads 1.
    public final boolean isSampled() {
        // The counter key joins a decoded prefix with ConnectivityChecker's current sample key. A
        // change in that sample key therefore starts a new counter. Because reportSampledEvent
        // calls this before checking pageEnabled, the counter advances even when pageEnabled then
        // stops the send.
        long count = ConnectivityChecker.getInstance().incrementCounter(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + ConnectivityChecker.getInstance().getSampleKey(),
                1L
        );
        // Exact equality with 1: for a counter that starts at zero and counts up by one, the first
        // call per key reads 1 and passes, while the second reads 2 and fails, as does every later
        // call.
        return count == 1L;
    }

    /**
     * Every instance report except reportSampledEvent ends here, so all those records go to the
     * logger under one decoded name. Only the keys and values inside the bundle tell the report
     * kinds apart.
     */
    public final void sendBundle(Bundle bundle) {
        tracker.log(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                bundle
        );
    }

    // Sends the bundle under a fixed numeric code instead of an event name.
    public final void sendSampledBundle(Bundle bundle) {
        // reportSampledEvent is the only caller in this class.
        tracker.logEvent(84067445, bundle);
    }

    @Override
    public void reportEvent(AnalyticsEvent event) {
        // The same two-step gate as reportRequest and reportValuedRequest: the master switch, then
        // eventEnabled.
        if (!isEnabled()) return;
        if (!eventEnabled) return;
        Bundle bundle = new Bundle();
        // The first two pairs are constant key/value strings, decoded on each call. Most report
        // methods open their bundle this way before adding argument fields. Bundle accepts null
        // string values, so a null event field is stored as null rather than failing.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Copies eight event fields as strings. Each putString overwrites any earlier value under
        // the same key.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.locale);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.buildNumber);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.platform);
        sendBundle(bundle);
    }

    @Override
    public void reportPageView(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // Gated by pageEnabled rather than eventEnabled, so page views can flow while event
        // reports are off.
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        // Durations and counts go in as longs and priority as an int, so the values keep their
        // numeric type in the bundle.
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.elapsedMillis);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionTime);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.priority);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.payload);
        // The timestamp comes from ConnectivityChecker at the moment of sending, not from the
        // event. A page view reported late carries the send time.
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ConnectivityChecker.getInstance().getTimeMillis());
        sendBundle(bundle);
    }

    @Override
    public void reportSampledEvent(AnalyticsEvent event) {
        // Gate order matters: isSampled runs before pageEnabled, so it consumes the counter step
        // whether or not this record is sent.
        if (!isEnabled()) return;
        if (!isSampled()) return;
        if (!pageEnabled) return;
        // Unlike the other reports, this bundle starts with no constant pairs. It holds only the
        // ten event fields below.
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.buildNumber);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        // amount is stored as a double, and errorCode as an int.
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), event.amount);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.networkType);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.errorCode);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.referrer);
        // Sent through the numeric-code path instead of the named one used by sendBundle.
        sendSampledBundle(bundle);
    }

    public final void applyConfig(JSONObject obj) {
        // optBoolean gives false for a missing key or one that is not a boolean. Reporting is then
        // switched off until another config sets it.
        enabled = obj.optBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // optInt gives 0 when the key is missing or cannot be read as a number, so such a config
        // sends 0 to the sampler below.
        int page = obj.optInt(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // The context is fetched again for each of the three flags. All three calls read the same
        // AppEnvironment source.
        Context ctx = AppEnvironment.getContext();
        // Clamps to 0–100 before sampling. For example, 150 becomes 100, -5 becomes 0, and 40
        // passes through unchanged.
        page = (page > 100) ? 100 : (page < 0) ? 0 : page;
        // The flag becomes whatever EventSampling decides for this context and value. Each
        // applyConfig call recomputes it and discards the earlier result.
        this.pageEnabled = EventSampling.isSampled(ctx, page);

        // Same read, clamp and sample steps as the page value, applied to the key for
        // eventEnabled.
        int event = obj.optInt(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Context eventCtx = AppEnvironment.getContext();
        // The same bounds apply: 250 becomes 100 and -1 becomes 0.
        event = (event > 100) ? 100 : (event < 0) ? 0 : event;
        this.eventEnabled = EventSampling.isSampled(eventCtx, event);

        // Third and last flag. Its read, clamp and sample steps match the two above.
        int timing = obj.optInt(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        Context timingCtx = AppEnvironment.getContext();
        // The same 0–100 clamp keeps out-of-range config values from reaching EventSampling.
        timing = (timing > 100) ? 100 : (timing < 0) ? 0 : timing;
        this.timingEnabled = EventSampling.isSampled(timingCtx, timing);
    }

    @Override
    public void reportSession(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // A page-gated report with only a label and a duration after the two constant pairs.
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.elapsedMillis);
        sendBundle(bundle);
    }

    @Override
    public void reportSearch(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // Gated by pageEnabled. It carries screen and label only.
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        sendBundle(bundle);
    }

    @Override
    public void reportNetwork(Settings3 settings) {
        if (!isEnabled()) return;
        // Gated by timingEnabled alone after the master switch. This is the only report that needs
        // timingEnabled without also needing eventEnabled.
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // width, height and iconRes go in with putLong, so int fields are widened. scale is stored
        // as a double.
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.width);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.height);
        // The six text fields from Settings3 follow; null values are kept as nulls.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.title);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.iconRes);
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.scale);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.description);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.subtitle);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.caption);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.text);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.footer);
        sendBundle(bundle);
    }

    @Override
    public void reportUsage(Settings3 settings) {
        if (!isEnabled()) return;
        // Takes the same Settings3 type as reportNetwork but is gated by pageEnabled. It adds
        // count and leaves out title and scale.
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.width);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.height);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.iconRes);
        // count is the one field here that reportNetwork does not send.
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.count);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.description);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.subtitle);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.caption);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.text);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), settings.footer);
        sendBundle(bundle);
    }

    @Override
    public void reportRequest(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // reportRequest and reportValuedRequest share the same gate and the same first ten fields.
        // The valued version only appends amount, networkType and errorCode.
        if (!eventEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        // elapsedMillis is the only numeric field in this report.
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.elapsedMillis);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.buildNumber);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.platform);
        sendBundle(bundle);
    }

    @Override
    public void reportValuedRequest(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // Same gate as reportRequest.
        if (!eventEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.elapsedMillis);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.buildNumber);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.platform);
        // These three extra fields are what set this report apart from reportRequest.
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), event.amount);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.networkType);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.errorCode);
        sendBundle(bundle);
    }

    @Override
    public void reportDetail(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // Page-gated, and carries the widest field set of the event-style reports, including
        // statusCode, message and the two free-form fields label and extra.
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.elapsedMillis);
        // statusCode is stored as an int here. It is a different field from errorCode, which is
        // also sent below.
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.statusCode);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.message);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.buildNumber);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.platform);
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), event.amount);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.networkType);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.errorCode);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.extra);
        sendBundle(bundle);
    }

    @Override
    public void reportTimedDetail(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // Page-gated like reportDetail. It adds sessionTime and campaign and leaves out sessionId,
        // message and sourceUrl.
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.elapsedMillis);
        // sessionTime is sent as a long next to elapsedMillis, as reportPageView does.
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionTime);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.statusCode);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.buildNumber);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.platform);
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), event.amount);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.networkType);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.errorCode);
        // campaign is sent only by this report.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.campaign);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.extra);
        sendBundle(bundle);
    }

    @Override
    public void reportEntry(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // Page-gated with the same fields as reportValuedRequest plus label and extra, so one
        // event can reach the logger under either gate.
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.elapsedMillis);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.buildNumber);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.platform);
        bundle.putDouble(StringDecoder.decode(new byte[]{}, new byte[]{}), event.amount);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.networkType);
        bundle.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), event.errorCode);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.extra);
        sendBundle(bundle);
    }

    @Override
    public void reportTimingEvent(String category, String count, long value, long limit) {
        if (!isEnabled()) return;
        // Needs eventEnabled only. The sibling reportCustomTiming also needs timingEnabled.
        if (!eventEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
        // The parameter named count is a String and is stored as a string. Only value and limit
        // are longs.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), limit);
        sendBundle(bundle);
    }

    @Override
    public void reportCustomTiming(String item, String count, long value, long limit) {
        if (!isEnabled()) return;
        // Both eventEnabled and timingEnabled must be on, so it sends nothing when either is off.
        if (!eventEnabled) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), item);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), limit);
        sendBundle(bundle);
    }

    @Override
    public void reportFailure(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // Same three-switch gate as reportCustomTiming and reportTimedEvent.
        if (!eventEnabled) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only five identifying fields. No timing or numeric data is included.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        sendBundle(bundle);
    }

    @Override
    public void reportGatedEvent(AnalyticsEvent event) {
        // The strictest gate in the class: the master switch and all three flags must be true. The
        // fields it sends match reportFailure.
        if (!isEnabled()) return;
        if (!pageEnabled) return;
        if (!eventEnabled) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        sendBundle(bundle);
    }

    @Override
    public void reportTimedEvent(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // Needs eventEnabled and timingEnabled but not pageEnabled.
        if (!eventEnabled) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.category);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        // elapsedMillis is stored as a long. Every other field here is a string.
        bundle.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), event.elapsedMillis);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sourceUrl);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.buildNumber);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.platform);
        sendBundle(bundle);
    }

    @Override
    public void reportAction(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // Page-gated. Unlike reportPageView, it records priority as text.
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.sessionId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.userId);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.action);
        // String.valueOf turns the int into its decimal text, for example 3 becomes "3", so
        // readers of this bundle get a string where reportPageView stores an int.
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(event.priority));
        sendBundle(bundle);
    }

    @Override
    public void reportShare(AnalyticsEvent event) {
        if (!isEnabled()) return;
        // Page-gated, with three fields: screen, label and deviceId.
        if (!pageEnabled) return;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.screen);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.label);
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), event.deviceId);
        sendBundle(bundle);
    }

    @Override
    public void reportWarning(String title) {
        if (!isEnabled()) return;
        // Needs eventEnabled and timingEnabled. The bundle carries only the given title after the
        // constant pairs.
        if (!eventEnabled) return;
        if (!timingEnabled) return;
        Bundle bundle = new Bundle();

        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        sendBundle(bundle);
    }

    // event entry points other screens call under this name: they hand on to EventLogger
    public static void logEvent(String name) { EventLogger.logEvent(name); }
    /**
     * These static forwards read no instance state, so the enabled, page, event and timing
     * switches never gate them.
     */
    public static void logSingleA(String name) { EventLogger.logSingle(name); }
    public static void logSingleB(String name) { EventLogger.logSingleB(name); }
    /**
     * Forwards to logScreen, not logEvent, despite the exit-style name.
     */
    public static void logPageExit(String name) { EventLogger.logScreen(name); }
    /**
     * reportStart, reportFinish and the one-argument report all call EventLogger.logEvent with the
     * name unchanged, so downstream they cannot be told apart except by the name the caller
     * passes.
     */
    public static void reportStart(String name) { EventLogger.logEvent(name); }
    public static void reportFinish(String name) { EventLogger.logEvent(name); }
    public static void report(String name) { EventLogger.logEvent(name); }
    /**
     * Both this method and reportSource forward to EventLogger.logSource, so the two are
     * interchangeable.
     */
    public static void logEventWithSource(String name, String source) { EventLogger.logSource(name, source); }
    public static void reportSource(String name, String source) { EventLogger.logSource(name, source); }
    /**
     * Each of these forwards passes its arguments in order to the EventLogger method with the
     * matching suffix.
     */
    public static void logPairB(String first, String second) { EventLogger.logPairB(first, second); }
    public static void logPairC(String first, String second) { EventLogger.logPairC(first, second); }
    public static void logTripleA(String first, String second, String third) { EventLogger.logTripleA(first, second, third); }
    public static void logTripleJ(String first, String second, String third) { EventLogger.logTripleJ(first, second, third); }
    public static void logQuadA(String first, String second, String third, String fourth) { EventLogger.logQuadA(first, second, third, fourth); }
    public static void logQuintupleB(String first, String second, String third, String fourth, String fifth) { EventLogger.logQuintupleB(first, second, third, fourth, fifth); }
    /**
     * Overloads the one-argument report. With five strings it goes to logQuintuple, not to
     * logQuintupleB, which logQuintupleB above uses.
     */
    public static void report(String first, String second, String third, String fourth, String fifth) { EventLogger.logQuintuple(first, second, third, fourth, fifth); }
}
