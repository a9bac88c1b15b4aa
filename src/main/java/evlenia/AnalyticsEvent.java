/*
 * Builds analytics events from a tracked request and hands each one to a shared ReportScheduler.
 * Each report method in EventBuilder fills a chosen set of fields from the TrackedRequest, works
 * out timing from the request's start times, calls build() to copy the values into a new
 * AnalyticsEvent, and then passes the event to one named scheduler method. The builder's fields
 * are shared state across calls, because no report method clears them. The AnalyticsEvent
 * constructor is the only path from builder to event, and it copies the builder's 25 fields one to
 * one.
 */
package evlenia;

import android.os.SystemClock;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;

public final class AnalyticsEvent {
    // Immutable snapshot of the values collected by EventBuilder

    public static class EventBuilder {
        /**
         * Builder fields start at Java defaults (null for strings, 0 for numbers) and are only
         * ever overwritten, never cleared. If one builder is reused across report calls, a value
         * set by an earlier call stays in any later event whose chain does not set that field.
         */
        public String category;
        public String errorType;
        public String message;
        public String payload;
        public String buildNumber;
        public String platform;
        public String appId;
        public String deviceId;
        public String action;
        public String screen;
        public String sourceUrl;
        public String networkType;
        public String locale;
        public String sessionId;
        public String userId;
        public String extra;
        public String label;
        public String referrer;

        public String campaign;
        public double amount;
        public int priority;
        public int statusCode;
        public int errorCode;
        public long elapsedMillis;
        public long sessionTime;

        /**
         * These static accessors take the builder explicitly. The AnalyticsEvent constructor reads
         * some fields through them and the rest by direct field access, and both paths return the
         * same stored value.
         */
        public static long getElapsedMillis(EventBuilder builder) {
            return builder.elapsedMillis;
        }

        public static String getLocale(EventBuilder builder) {
            return builder.locale;
        }

        public static String getLabel(EventBuilder builder) {
            return builder.label;
        }

        public static String getMessage(EventBuilder builder) {
            return builder.message;
        }

        public static String getCampaign(EventBuilder builder) {
            return builder.campaign;
        }

        public static String getPayload(EventBuilder builder) {
            return builder.payload;
        }

        public static String getSourceUrl(EventBuilder builder) {
            return builder.sourceUrl;
        }

        public static long getSessionTime(EventBuilder builder) {
            return builder.sessionTime;
        }

        public static int getErrorCode(EventBuilder builder) {
            return builder.errorCode;
        }

        public static int getPriority(EventBuilder builder) {
            return builder.priority;
        }

        public static String getCategory(EventBuilder builder) {
            return builder.category;
        }

        public static String getScreen(EventBuilder builder) {
            return builder.screen;
        }

        public static String getExtra(EventBuilder builder) {
            return builder.extra;
        }

        public static String getAction(EventBuilder builder) {
            return builder.action;
        }

        public static String getSessionId(EventBuilder builder) {
            return builder.sessionId;
        }

        public static String getUserId(EventBuilder builder) {
            return builder.userId;
        }

        public static int getStatusCode(EventBuilder builder) {
            return builder.statusCode;
        }

        public static String getDeviceId(EventBuilder builder) {
            return builder.deviceId;
        }

        /**
         * Each setter stores its argument unchanged and returns this same builder, which lets the
         * report methods chain many setters and end with build(). No setter checks its input, so
         * null strings and negative numbers are kept as given.
         */
        public EventBuilder setSessionTime(long sessionTime) {
            this.sessionTime = sessionTime;
            return this;
        }

        public EventBuilder setCategory(String category) {
            this.category = category;
            return this;
        }

        public EventBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public EventBuilder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public EventBuilder setNetworkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public EventBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public EventBuilder setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        public EventBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public EventBuilder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public EventBuilder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public EventBuilder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public EventBuilder setLabel(String label) {
            this.label = label;
            return this;
        }

        public EventBuilder setElapsedMillis(long elapsedMillis) {
            this.elapsedMillis = elapsedMillis;
            return this;
        }

        public EventBuilder setScreen(String screen) {
            this.screen = screen;
            return this;
        }

        public EventBuilder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public EventBuilder setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public EventBuilder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public EventBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public EventBuilder setSourceUrl(String sourceUrl) {
            this.sourceUrl = sourceUrl;
            return this;
        }

        public EventBuilder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public EventBuilder setAction(String action) {
            this.action = action;
            return this;
        }

        public EventBuilder setErrorType(String errorType) {
            this.errorType = errorType;
            return this;
        }

        public EventBuilder setBuildNumber(String buildNumber) {
            this.buildNumber = buildNumber;
            return this;
        }

        public EventBuilder setReferrer(String referrer) {
            this.referrer = referrer;
            return this;
        }

        public EventBuilder setCampaign(String campaign) {
            this.campaign = campaign;
            return this;
        }

        /**
         * The new event copies the builder's values at this moment. Strings are immutable and
         * numbers are copied by value, so later setter calls on this builder do not change events
         * that were already built.
         */
        public AnalyticsEvent build() {
            return new AnalyticsEvent(this);
        }

        /**
         * Elapsed time is the monotonic clock now minus the request's load start; for example,
         * 15000 - 12000 gives 3000 ms. The result is a real duration only if the start time was
         * also read from SystemClock.elapsedRealtime(). The status is the constant 200 and is not
         * read from the request.
         */
        public void reportLoaded(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setSessionId(request.getSessionId())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setElapsedMillis(SystemClock.elapsedRealtime() - request.getLoadStartTime())
                .setStatusCode(200)
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSourceUrl(request.getSourceUrl())
                .setAction(request.getAction())
                .setBuildNumber(request.getBuildNumber())
                .setPlatform(request.getPlatform())
                .build();
            // Each report method calls one specific scheduler method. reportShown and
            // reportImpression share collapseItem, and reportLoadedDetails and reportResult share
            // addItem; the others each use their own method, so changing the call changes which
            // scheduler method receives the event.
            ReportScheduler.getInstance().moveItem(event);
        }

        /**
         * Timing here is measured from the show start, and no status or message is set. Besides
         * the common fields, it copies network type, amount, error code, label and extra; label
         * and extra are read as public fields of the request, not through getters.
         */
        public void reportShown(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setSessionId(request.getSessionId())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setElapsedMillis(SystemClock.elapsedRealtime() - request.getShowStartTime())
                .setSourceUrl(request.getSourceUrl())
                .setAction(request.getAction())
                .setBuildNumber(request.getBuildNumber())
                .setPlatform(request.getPlatform())
                .setNetworkType(request.getNetworkType())
                .setAmount(request.getAmount())
                .setErrorCode(request.getErrorCode())
                .setLabel(request.label)
                .setExtra(request.extra)
                .build();
            ReportScheduler.getInstance().collapseItem(event);
        }

        /**
         * Only identity fields are sent: category, screen, device, user and action. sessionId,
         * elapsedMillis and all other fields keep whatever this builder already held.
         */
        public void reportCreated(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setAction(request.getAction())
                .build();
            ReportScheduler.getInstance().updateItem(event);
        }

        /**
         * Timing is measured from the request start. priority and statusCode are both set to the
         * constant 200, and payload and message each come from a separate StringDecoder.decode
         * call.
         */
        public void reportRequestSucceeded(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setElapsedMillis(SystemClock.elapsedRealtime() - request.getRequestStartTime())
                .setPriority(200)
                .setPayload(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setStatusCode(200)
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setAction(request.getAction())
                .build();
            ReportScheduler.getInstance().storeEvent(event);
        }

        /**
         * Same load-start timing, 200 status and decoded message as reportLoaded, plus network
         * type, amount, error code, label and extra.
         */
        public void reportLoadedDetails(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setSessionId(request.getSessionId())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setElapsedMillis(SystemClock.elapsedRealtime() - request.getLoadStartTime())
                .setStatusCode(200)
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSourceUrl(request.getSourceUrl())
                .setAction(request.getAction())
                .setBuildNumber(request.getBuildNumber())
                .setPlatform(request.getPlatform())
                .setNetworkType(request.getNetworkType())
                .setAmount(request.getAmount())
                .setErrorCode(request.getErrorCode())
                .setLabel(request.label)
                .setExtra(request.extra)
                .build();
            ReportScheduler.getInstance().addItem(event);
        }

        /**
         * Only identity fields and the time since the request started are sent; status, message
         * and source URL are not set.
         */
        public void reportRequestElapsed(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setSessionId(request.getSessionId())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setElapsedMillis(SystemClock.elapsedRealtime() - request.getRequestStartTime())
                .setAction(request.getAction())
                .build();
            ReportScheduler.getInstance().longPressItem(event);
        }

        /**
         * This is the only report method that sets locale, copied from the request. No timing is
         * set, so elapsedMillis keeps its previous builder value.
         */
        public void reportLocale(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setLocale(request.getLocale())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setAction(request.getAction())
                .setBuildNumber(request.getBuildNumber())
                .setPlatform(request.getPlatform())
                .build();
            ReportScheduler.getInstance().addEvent(event);
        }

        /**
         * Same field set as reportCreated, with the event sent to showItem instead of updateItem.
         */
        public void reportReleased(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setAction(request.getAction())
                .build();
            ReportScheduler.getInstance().showItem(event);
        }

        /**
         * headCount is stored as statusCode and description as message. Two intervals are
         * recorded: sessionTime is response time minus request start, and elapsedMillis is now
         * minus response time. For example, start 10000, response 10400 and now 10900 give
         * sessionTime 400 and elapsedMillis 500.
         */
        public void reportResponse(TrackedRequest request, int headCount, String description) {
            // If the Adjust SDK returns no attribution, or an attribution with no campaign,
            // campaign stays empty. This method therefore never passes a null campaign.
            String campaign = "";
            AdjustAttribution attribution = Adjust.getAttribution();
            if (attribution != null && attribution.campaign != null) {
                campaign = attribution.campaign;
            }
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setElapsedMillis(SystemClock.elapsedRealtime() - request.getResponseTime())
                .setSessionTime(request.getResponseTime() - request.getRequestStartTime())
                .setStatusCode(headCount)
                .setMessage(description)
                .setAction(request.getAction())
                .setBuildNumber(request.getBuildNumber())
                .setPlatform(request.getPlatform())
                .setNetworkType(request.getNetworkType())
                .setAmount(request.getAmount())
                .setErrorCode(request.getErrorCode())
                .setCampaign(campaign)
                .setLabel(request.label)
                .setExtra(request.extra)
                .build();
            ReportScheduler.getInstance().flushItem(event);
        }

        /**
         * The generic fields carry revenue data here: mSource goes to category, the request's
         * session id to screen, the userId argument to deviceId, adId to appId, the request's
         * device id to referrer, currency to networkType, transactionId to errorCode and revenue
         * to amount. Any code reading these events must use this mapping.
         */
        public void reportRevenue(TrackedRequest request, String mSource, String adId,
                                  String userId, double revenue, String currency, int transactionId) {
            // Unlike the other report methods, elapsedMillis is set to System.currentTimeMillis().
            // That is wall-clock milliseconds since the Unix epoch, not a duration.
            AnalyticsEvent event = setCategory(mSource)
                .setSourceUrl(request.getSourceUrl())
                .setScreen(request.getSessionId())
                .setDeviceId(userId)
                .setAppId(adId)
                .setReferrer(request.getDeviceId())
                .setBuildNumber(request.getBuildNumber())
                .setUserId(request.getUserId())
                .setElapsedMillis(System.currentTimeMillis())
                .setAmount(revenue)
                .setNetworkType(currency)
                .setErrorCode(transactionId)
                .setAction(request.getAction())
                .build();
            ReportScheduler.getInstance().checkEvent(event);
        }

        /**
         * The caller supplies statusCode and message instead of fixed values. Timing is measured
         * from the request's attempt start rather than its load or show start.
         */
        public void reportResult(TrackedRequest request, int statusCode, String message) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setSessionId(request.getSessionId())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setElapsedMillis(SystemClock.elapsedRealtime() - request.getAttemptStartTime())
                .setStatusCode(statusCode)
                .setMessage(message)
                .setSourceUrl(request.getSourceUrl())
                .setAction(request.getAction())
                .setBuildNumber(request.getBuildNumber())
                .setPlatform(request.getPlatform())
                .setNetworkType(request.getNetworkType())
                .setAmount(request.getAmount())
                .setErrorCode(request.getErrorCode())
                .setLabel(request.label)
                .setExtra(request.extra)
                .build();
            ReportScheduler.getInstance().addItem(event);
        }

        /**
         * Timed from the show start with a fixed 200 status and a decoded message. Label and extra
         * are not set, so they keep earlier builder values.
         */
        public void reportShowSucceeded(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setSessionId(request.getSessionId())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setElapsedMillis(SystemClock.elapsedRealtime() - request.getShowStartTime())
                .setStatusCode(200)
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setSourceUrl(request.getSourceUrl())
                .setAction(request.getAction())
                .setBuildNumber(request.getBuildNumber())
                .setPlatform(request.getPlatform())
                .setNetworkType(request.getNetworkType())
                .setAmount(request.getAmount())
                .setErrorCode(request.getErrorCode())
                .build();
            ReportScheduler.getInstance().saveItem(event);
        }

        /**
         * This builds the same field set as reportShown and sends it to the same collapseItem
         * method, so the two calls produce events that differ only in timing.
         */
        public void reportImpression(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setSessionId(request.getSessionId())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setElapsedMillis(SystemClock.elapsedRealtime() - request.getShowStartTime())
                .setSourceUrl(request.getSourceUrl())
                .setAction(request.getAction())
                .setBuildNumber(request.getBuildNumber())
                .setPlatform(request.getPlatform())
                .setNetworkType(request.getNetworkType())
                .setAmount(request.getAmount())
                .setErrorCode(request.getErrorCode())
                .setLabel(request.label)
                .setExtra(request.extra)
                .build();
            ReportScheduler.getInstance().collapseItem(event);
        }

        /**
         * Only the common fields and the time since the show start are sent; network type, amount
         * and error code are left as they were.
         */
        public void reportShowStarted(TrackedRequest request) {
            AnalyticsEvent event = setCategory(request.getCategory())
                .setScreen(request.getScreen())
                .setSessionId(request.getSessionId())
                .setDeviceId(request.getDeviceId())
                .setUserId(request.getUserId())
                .setElapsedMillis(SystemClock.elapsedRealtime() - request.getShowStartTime())
                .setSourceUrl(request.getSourceUrl())
                .setAction(request.getAction())
                .setBuildNumber(request.getBuildNumber())
                .setPlatform(request.getPlatform())
                .build();
            ReportScheduler.getInstance().deleteEvent(event);
        }
    }

    /**
     * These fields mirror the builder one to one. Their meaning depends on which report method
     * built the event; for example, networkType holds a currency in revenue events.
     */
    public String appId;
    public String payload;
    public String buildNumber;
    public String platform;
    public String deviceId;
    public String action;
    public String screen;
    public String sourceUrl;
    public String locale;
    public String sessionId;
    public String userId;
    public String extra;
    public String label;
    public String referrer;
    public String campaign;
    public double amount;
    public int priority;
    public int statusCode;
    public int errorCode;
    public String errorType;
    public long sessionTime;
    public String category;
    public String message;
    public String networkType;
    public long elapsedMillis;

    /**
     * Every one of the builder's 25 fields is copied once, so a field added to the builder also
     * needs a line here or it stays at its default. A null builder throws NullPointerException at
     * the first accessor.
     */
    public AnalyticsEvent(EventBuilder eventBuilder) {
        category = EventBuilder.getCategory(eventBuilder);
        action = EventBuilder.getAction(eventBuilder);
        screen = EventBuilder.getScreen(eventBuilder);
        sessionId = EventBuilder.getSessionId(eventBuilder);
        deviceId = EventBuilder.getDeviceId(eventBuilder);
        userId = EventBuilder.getUserId(eventBuilder);
        locale = EventBuilder.getLocale(eventBuilder);
        sessionTime = EventBuilder.getSessionTime(eventBuilder);
        elapsedMillis = EventBuilder.getElapsedMillis(eventBuilder);
        priority = EventBuilder.getPriority(eventBuilder);
        payload = EventBuilder.getPayload(eventBuilder);
        statusCode = EventBuilder.getStatusCode(eventBuilder);
        message = EventBuilder.getMessage(eventBuilder);
        sourceUrl = EventBuilder.getSourceUrl(eventBuilder);
        appId = eventBuilder.appId;
        errorType = eventBuilder.errorType;
        referrer = eventBuilder.referrer;
        buildNumber = eventBuilder.buildNumber;
        platform = eventBuilder.platform;
        amount = eventBuilder.amount;
        networkType = eventBuilder.networkType;
        errorCode = EventBuilder.getErrorCode(eventBuilder);
        campaign = EventBuilder.getCampaign(eventBuilder);
        label = EventBuilder.getLabel(eventBuilder);
        extra = EventBuilder.getExtra(eventBuilder);
    }
}
