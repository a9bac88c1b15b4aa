/*
 * Mutable data holder: every field is public and can be set directly, and each getter only returns
 * its field, so both paths see the same value. The label and extra fields have no getter. Unset
 * fields keep Java defaults: null strings, 0.0 for the amount, 0 for the error code and zero for
 * each time.
 */
package evlenia;

/**
 * One tracked request as AnalyticsEvent.EventBuilder's reports read it: what it is (category,
 * screen, session, device, user, action, source url, build, platform, network, locale, amount,
 * error code, label, extra) and when its load, show, request, attempt and response happened.
 */
public class TrackedRequest {
    public String category;
    public String screen;
    public String sessionId;
    public String deviceId;
    public String userId;
    public String action;
    public String sourceUrl;
    public String buildNumber;
    public String platform;
    public String networkType;
    public String locale;
    public String label;
    public String extra;
    /**
     * Held as a double, so fractional amounts are kept.
     */
    public double amount;
    /**
     * Zero is both the default and a possible code, so an unset code cannot be told apart from
     * code 0.
     */
    public int errorCode;
    /**
     * These five times stay 0 until a caller sets them, and this class fixes no unit for them.
     */
    public long loadStartTime;
    public long showStartTime;
    public long requestStartTime;
    public long attemptStartTime;
    public long responseTime;

    public String getCategory() {
        return category;
    }

    public String getScreen() {
        return screen;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAction() {
        return action;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public String getPlatform() {
        return platform;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getLocale() {
        return locale;
    }

    public double getAmount() {
        return amount;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public long getShowStartTime() {
        return showStartTime;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public long getAttemptStartTime() {
        return attemptStartTime;
    }

    public long getResponseTime() {
        return responseTime;
    }
}
