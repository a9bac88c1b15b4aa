/*
 * Turns ad lifecycle reports into analytics events. Each report method copies fields of an
 * AdEventReport into an Android Bundle, adds the milliseconds elapsed since one of the report's
 * timestamps, and passes the bundle through sendBundle to one shared EventTracker. A single
 * instance, built lazily by getInstance, reads a JSON config in its constructor, and applyConfig
 * turns that config into an enable flag and sampling flags. Every report method returns early
 * unless enabled is true and its own sampling flag is set, so the config decides which groups of
 * events are ever sent. The nested EventBuilder forwards to that instance, and its sendError
 * stamps status and extra onto the report before reporting.
 */
package evlenia;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flags below are plain fields that applyConfig writes and every report method reads, with no
 * locking around either side.
 */
public final class AdEventReporter implements AdEventReportListener {

    /**
     * Holds the lazily created singleton; volatile, so a reference written inside getInstance's
     * lock is visible to threads that read the field directly.
     */
    public static volatile AdEventReporter instance;

    public static final boolean DEBUG = false;

    public static final String TAG = pb.rrwsrrtt(new byte[]{}, new byte[]{});
    /**
     * Created once when the class loads and shared by every instance; sendBundle is the only place
     * in this class that logs to it.
     */
    public static final EventTracker tracker = EventTracker.forName(pb.rrwsrrtt(new byte[]{}, new byte[]{}));
    /**
     * Field initializers run before the constructor body, so these starting values survive only if
     * both config parses fail; otherwise applyConfig overwrites them. This flag is what isEnabled
     * returns.
     */
    public boolean enabled = true;
    /**
     * Gates reportStart, reportError, reportClick and reportNavigate.
     */
    public boolean sampledFirst = true;
    /**
     * Gates reportPause, reportResume, reportLoad, reportInitState, reportSearch and reportEnd; it
     * stays false until applyConfig sets it.
     */
    public boolean sampledSecond = false;
    public boolean sampledThird = false;

    public AdEventReporter() {
        // getRemoteConfig is called twice here. When it gives no config object, the empty literal
        // is parsed instead; org.json throws JSONException for text that is not a JSON object,
        // which sends control to the fallback below.
        String eagerConfig  = AppRuntime.getRemoteConfig() != null ? AppRuntime.getRemoteConfig().getAdReportConfig() : "";
        try {
            // A malformed remote string also lands in the catch. Exceptions other than
            // JSONException thrown inside applyConfig are not caught here, so they escape the
            // constructor and therefore getInstance.
            applyConfig(new JSONObject(eagerConfig));
        } catch (JSONException e) {
            try {
                // Fall back to the built-in default configuration
                applyConfig(new JSONObject(pb.rrwsrrtt(new byte[]{}, new byte[]{})));
            } catch (JSONException e1) {
                // If the fallback text also fails to parse, only a stack trace is printed and the
                // initializer values stay in force: enabled and sampledFirst true, sampledSecond
                // false.
                e1.printStackTrace();
            }
        }
    }

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls build and
     * configure only one reporter. Construction runs applyConfig, so the returned object already
     * carries its config-derived flags.
     */
    public static synchronized AdEventReporter getInstance() {
        if (instance == null) {
            instance = new AdEventReporter();
        }
        return instance;
    }

    /**
     * Sent only when enabled and sampledFirst are both true. Android's Bundle accepts null values,
     * so a null getter result is stored as null rather than throwing. A null report throws
     * NullPointerException at the first getter.
     */
    @Override
    public void reportStart(AdEventReport report) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledFirst) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getFormat());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPlacement());
        // Unlike its neighbours, this entry stores a fixed value rather than a field of the
        // report; every report method except reportInitState, reportSearch and reportEnd has such
        // an entry in this position.
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        // The duration is the current time minus report.getStartTime(); for example, a start time
        // 250 ms before this call yields 250. System.currentTimeMillis is wall-clock time, so a
        // clock change between the timestamp and this call can make the value negative.
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - report.getStartTime());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRequestId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRequestSource());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getMediationName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getSessionId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCurrency());
        bundle.putDouble(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRevenue());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRetryCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPrecision());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCountry());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getScene());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPageName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getAppVersion());
        // Every method ends in sendBundle with two fixed strings; only the second one, the event
        // name, reaches the tracker.
        sendBundle(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Gated by sampledSecond rather than sampledFirst. showCount goes in as a long here, while
     * reportError and reportNavigate store it as text.
     */
    @Override
    public void reportPause(AdEventReport report) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledSecond) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getFormat());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPlacement());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        // Measured from the show time: a show 5000 ms before this call yields 5000.
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - report.getShowTime());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getScene());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPageName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCreativeId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getSessionId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getMediationName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCurrency());
        bundle.putDouble(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRevenue());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRetryCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPrecision());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCountry());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getAppVersion());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getShowCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getExtra());
        sendBundle(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Uses the same gate, the same show-time duration and the same fields as reportPause, in a
     * different insertion order; a Bundle is keyed, so the order has no effect on lookups.
     */
    @Override
    public void reportResume(AdEventReport report) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledSecond) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getFormat());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPlacement());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - report.getShowTime());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getScene());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPageName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCreativeId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getSessionId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getMediationName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCurrency());
        bundle.putDouble(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRevenue());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRetryCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPrecision());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCountry());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getAppVersion());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getShowCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getExtra());
        sendBundle(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Gated by sampledSecond and measured from report.getLoadTime(); otherwise it carries the same
     * fields as reportResume.
     */
    @Override
    public void reportLoad(AdEventReport report) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledSecond) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getFormat());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPlacement());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - report.getLoadTime());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getScene());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPageName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getSessionId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCreativeId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getMediationName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCurrency());
        bundle.putDouble(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRevenue());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRetryCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPrecision());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCountry());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getAppVersion());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getShowCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getExtra());

        sendBundle(pb.rrwsrrtt(new byte[]{}, new byte[]{}),
                pb.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Gated by sampledFirst and measured from report.getLoadTime(), as reportLoad is. It also adds
     * the request ID and the report's status; EventBuilder.sendError fills in status and extra
     * before calling here.
     */
    @Override
    public void reportError(AdEventReport report) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledFirst) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getFormat());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPlacement());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - report.getLoadTime());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRequestId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getScene());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPageName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCreativeId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getSessionId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getMediationName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCurrency());
        bundle.putDouble(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRevenue());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRetryCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPrecision());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCountry());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getAppVersion());
        // String concatenation turns the count into text, so 3 becomes "3". Reading this entry
        // with Bundle.getLong returns the default instead of the count. Every other method that
        // sends a show count, except reportNavigate, uses putLong.
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), "" + report.getShowCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getExtra());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getStatus());

        sendBundle(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
    }


    /**
     * Gated by sampledFirst; the duration is measured from report.getShowTime(), as in reportPause
     * and reportResume.
     */
    @Override
    public void reportClick(AdEventReport report) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledFirst) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getFormat());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPlacement());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - report.getShowTime());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getScene());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPageName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCreativeId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getSessionId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getMediationName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCurrency());
        bundle.putDouble(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRevenue());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRetryCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPrecision());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCountry());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getAppVersion());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getShowCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getExtra());

        sendBundle(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Gated by sampledFirst; the duration is measured from report.getClickTime(). Like
     * reportError, it includes the status and stores showCount as text.
     */
    @Override
    public void reportNavigate(AdEventReport report) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledFirst) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getFormat());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPlacement());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - report.getClickTime());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRequestId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getScene());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPageName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getNetworkUnitId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getSessionId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getMediationName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCreativeId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCurrency());
        bundle.putDouble(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRevenue());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRetryCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPrecision());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getCountry());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getAppVersion());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getStatus());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), "" + report.getShowCount());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getExtra());

        sendBundle(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Gated by sampledSecond. The device ID comes from AppEnvironment, not from the report, and no
     * duration entry is added.
     */
    @Override
    public void reportInitState(AdEventReport report) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledSecond) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), AppEnvironment.getDeviceId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getScene());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPageName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getConfigVersion());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getStrategy());
        // This is always the INIT_STATE_DOING value, whatever the report holds; reportEnd instead
        // takes its state from report.getEndState().
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), AdEventReport.InitState.INIT_STATE_DOING.value);
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getStatus());

        sendBundle(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Gated by sampledSecond. It fills in the device ID, query, keyword, suggestion and source,
     * with the duration measured from the start time. A null report fails only after the device ID
     * has been fetched.
     */
    @Override
    public void reportSearch(AdEventReport report) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledSecond) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), AppEnvironment.getDeviceId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getQuery());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getFormat());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPlacement());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getSessionId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getKeyword());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - report.getStartTime());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getRequestId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getSuggestion());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getSource());

        sendBundle(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
    }

    // Each sampling percentage is clamped to [0, 100]
    public final void applyConfig(JSONObject config) {
        // optBoolean returns false when the key is absent or unusable, so a config without this
        // key turns off every report method.
        enabled = config.optBoolean(pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        // optInt gives 0 for a missing or non-numeric entry. The clamp then maps 150 to 100, -20
        // to 0 and leaves 37 as 37. The result is passed with the context to
        // EventSampling.isSampled, and the boolean it returns becomes the flag.
        sampledFirst = EventSampling.isSampled(
                AppEnvironment.getContext(),
                Math.min(Math.max(config.optInt(pb.rrwsrrtt(new byte[]{}, new byte[]{})), 0), 100));
        sampledSecond = EventSampling.isSampled(
                AppEnvironment.getContext(),
                Math.min(Math.max(config.optInt(pb.rrwsrrtt(new byte[]{}, new byte[]{})), 0), 100));
        // Computed the same way as the two flags above, from its own config entry.
        sampledThird = EventSampling.isSampled(
                AppEnvironment.getContext(),
                Math.min(Math.max(config.optInt(pb.rrwsrrtt(new byte[]{}, new byte[]{})), 0), 100));
    }

    /**
     * Gated by sampledSecond. The state comes from report.getEndState() and the duration from the
     * start time; a start 2 seconds earlier yields 2000.
     */
    @Override
    public void reportEnd(AdEventReport report) {
        if (!isEnabled()) {
            return;
        }
        if (!sampledSecond) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), AppEnvironment.getDeviceId());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getScene());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getPageName());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getConfigVersion());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getStrategy());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getEndState());
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}));
        bundle.putString(pb.rrwsrrtt(new byte[]{}, new byte[]{}), report.getStatus());
        bundle.putLong(pb.rrwsrrtt(new byte[]{}, new byte[]{}), System.currentTimeMillis() - report.getStartTime());

        sendBundle(pb.rrwsrrtt(new byte[]{}, new byte[]{}), pb.rrwsrrtt(new byte[]{}, new byte[]{}), bundle);
    }

    /**
     * Returns the field that applyConfig last wrote. Every report method checks this before its
     * sampling flag.
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Funnel for all ten report methods: logs the bundle on the shared tracker under the event
     * name passed as the second argument.
     */
    public final void sendBundle(String key, String event, Bundle bundle) {
        tracker.logEvent(event, bundle);
    }

    /**
     * Sends the events of one ad's session (its AdEventReport) through the reporter: show started,
     * loaded/shown, hidden, ended, failed.
     */
    public static final class EventBuilder {
        /**
         * Goes through getInstance, so the first use from here creates and configures the
         * reporter. reportStart then applies its enabled and sampledFirst gates.
         */
        public void sendPageError(AdEventReport report) {
            getInstance().reportStart(report);
        }

        /**
         * Forwards to reportLoad, so the event is sent only when sampledSecond is set.
         */
        public void sendNetworkEvent(AdEventReport report) {
            getInstance().reportLoad(report);
        }

        /**
         * Forwards to reportPause, which is gated by sampledSecond.
         */
        public void sendTimedEvent(AdEventReport report) {
            getInstance().reportPause(report);
        }

        /**
         * Forwards to reportEnd, which is gated by sampledSecond and measures from the report's
         * start time.
         */
        public void sendTimingEvent(AdEventReport report) {
            getInstance().reportEnd(report);
        }

        /**
         * Writes code and extra straight into the caller's report object before reporting. The
         * change stays on that object after the call, even when enabled or sampledFirst stops the
         * event from being sent.
         */
        public void sendError(AdEventReport report, String code, String extra) {
            report.status = code;
            report.extra = extra;
            getInstance().reportError(report);
        }
    }
}
