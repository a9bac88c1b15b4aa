/*
 * Holds one ad report as public mutable fields that the setters and getters wrap. Several setters
 * are alias names for a single field, so whichever of them runs last decides what is stored. Every
 * String field starts as "" and every number as zero, so a report that skipped a step still reads
 * as empty rather than null. Fields with no setter here, such as precision or country, stay at
 * their defaults unless assigned directly. The nested enums only carry the texts and numbers that
 * callers store through the String and int setters.
 */
package evlenia;

/**
 * What one ad request is about and how it went (unit, placement, network, timings, revenue), as each
 * ad adapter keeps it (its tracker info) and AdEventReporter hands it to the analytics sink.
 */
public final class AdEventReport {
    /**
     * Starts as "" like every String below. setUnitKey and setUnitId both write unitId, so the one
     * called last wins.
     */
    public String unitId = "";
    public String format = "";
    /**
     * Written by setRitToken and setAdPositionId alike, so an ad position id and a rit token
     * overwrite each other.
     */
    public String placement = "";
    public String requestId = "";
    public String requestSource = "";
    /**
     * Shared by setReportName and setNetworkName: an init report's name and a loader's network
     * name end up in this one field.
     */
    public String networkName = "";
    public String networkUnitId = "";
    public String mediationName = "";
    public String sessionId = "";
    public String currency = "";
    public String precision = "";
    public String country = "";
    /**
     * Filled by setEventName; it has no setter under its own name.
     */
    public String scene = "";
    public String pageName = "";
    public String appVersion = "";
    public String creativeId = "";
    /**
     * Written by both setResultMessage and setErrorMessage, so an error message replaces a result
     * message and the reverse.
     */
    public String extra = "";
    /**
     * Filled only through setResultCode.
     */
    public String status = "";
    public String configVersion = "";
    public String strategy = "";
    public String query = "";
    public String keyword = "";
    public String suggestion = "";
    /**
     * Filled only through setReportType.
     */
    public String source = "";
    /**
     * setInitState and setState both store here. For example, setState("fail") after
     * setInitState("doing") leaves "fail".
     */
    public String endState = "";
    /**
     * Filled by setEventType, which takes a ConfigType value such as "bidding".
     */
    public String configType = "";
    public String triggerType = "";
    /**
     * setAppKey and setAppId both write this field.
     */
    public String appKey = "";
    public String bidInfo = "";
    public String bidExtra = "";
    /**
     * Written by setTimestamp, setStartTime and setLoadStartTime; all three share this field, and
     * the last call decides it.
     */
    public long startTime;
    public long endTime;
    public long showTime;
    /**
     * Separate from unitLoadTime below. Only setLoadTime writes this one.
     */
    public long loadTime;
    public long clickTime;
    public long retryCount;
    public long showCount;
    public double revenue;

    // Under the names the mediation init and strategy-config reports set them.
    public void setTimestamp(long timestamp) { this.startTime = timestamp; }
    /**
     * Alias setters: each name below writes an existing field rather than one of its own.
     */
    public void setEventName(String eventName) { this.scene = eventName; }
    public void setScreenName(String screenName) { this.pageName = screenName; }
    public void setInitState(String initState) { this.endState = initState; }
    public void setUnitKey(String unitKey) { this.unitId = unitKey; }
    public void setResultCode(String resultCode) { this.status = resultCode; }
    public void setResultMessage(String resultMessage) { this.extra = resultMessage; }
    public void setEventType(String eventType) { this.configType = eventType; }
    public void setTriggerType(String triggerType) { this.triggerType = triggerType; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public void setBidInfo(String bidInfo) { this.bidInfo = bidInfo; }
    public void setBidExtra(String bidExtra) { this.bidExtra = bidExtra; }
    public void setRitToken(String ritToken) { this.placement = ritToken; }
    public void setConfigTag(String configTag) { this.configVersion = configTag; }
    // Under the names a network starter's init report (AdInitializer) sets them.
    public void setReportType(String reportType) { this.source = reportType; }
    /**
     * Writes networkName, the same field setNetworkName writes.
     */
    public void setReportName(String reportName) { this.networkName = reportName; }
    public void setAppId(String appId) { this.appKey = appId; }
    /**
     * Same field as setInitState: both store in endState.
     */
    public void setState(String state) { this.endState = state; }

    public String getUnitId() { return unitId; }
    public void setUnitId(String unitId) { this.unitId = unitId; }
    public String getFormat() { return format; }
    public String getPlacement() { return placement; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public String getRequestSource() { return requestSource; }
    public String getNetworkName() { return networkName; }
    public void setNetworkName(String networkName) { this.networkName = networkName; }
    public String getNetworkUnitId() { return networkUnitId; }
    public String getMediationName() { return mediationName; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getCurrency() { return currency; }
    public void setCurrency(String currency) { this.currency = currency; }
    public String getPrecision() { return precision; }
    public String getCountry() { return country; }
    public String getScene() { return scene; }
    public String getPageName() { return pageName; }
    public void setPageName(String pageName) { this.pageName = pageName; }
    public String getAppVersion() { return appVersion; }
    public String getCreativeId() { return creativeId; }
    public String getExtra() { return extra; }
    public String getStatus() { return status; }
    public String getConfigVersion() { return configVersion; }
    public String getStrategy() { return strategy; }
    public void setStrategy(String strategy) { this.strategy = strategy; }
    public String getQuery() { return query; }
    public String getKeyword() { return keyword; }
    public String getSuggestion() { return suggestion; }
    public String getSource() { return source; }
    public String getEndState() { return endState; }
    public long getStartTime() { return startTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public long getEndTime() { return endTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public long getShowTime() { return showTime; }
    public long getLoadTime() { return loadTime; }
    public void setLoadTime(long loadTime) { this.loadTime = loadTime; }
    public long getClickTime() { return clickTime; }
    public long getRetryCount() { return retryCount; }
    public long getShowCount() { return showCount; }
    public double getRevenue() { return revenue; }
    // The values the adapters and loaders put into a report.
    public enum InitState {
        INIT_STATE_DOING("doing"), INIT_STATE_SUC("success"), INIT_STATE_FAIL("fail");

        public final String value;

        InitState(String value) {
            this.value = value;
        }
    }

    /**
     * Its value texts suit setEventType, which stores them in configType.
     */
    public enum ConfigType {
        AD_CONFIG_TYPE_STRATEGY("strategy"), AD_CONFIG_TYPE_BIDDING("bidding"), AD_CONFIG_TYPE_BIDDING_NOTICE("bidding_notice"), AD_CONFIG_TYPE_INIT("init");

        public final String value;

        ConfigType(String value) {
            this.value = value;
        }
    }

    /**
     * Its value texts suit setTriggerType, which stores them in triggerType.
     */
    public enum TriggerType {
        AD_TRIGGER_TYPE_LOAD("load"), AD_TRIGGER_TYPE_PRELOD("preload");

        public final String value;

        TriggerType(String value) {
            this.value = value;
        }
    }

    /**
     * Its value texts suit setAdRequestType.
     */
    public enum AdRequestType {
        AD_REQUEST_TYPE_BIDDING("bidding"), AD_REQUEST_TYPE_WATERFALL("waterfall"), AD_REQUEST_TYPE_UNDERTAKE("undertake");

        public final String value;

        AdRequestType(String value) {
            this.value = value;
        }
    }

    /**
     * Its value texts suit setFromCache, for example "cache" for an ad taken from a cache.
     */
    public enum AdCacheType {
        CACHE_TYPE_REAL("real"), CACHE_TYPE_CACHE("cache");

        public final String value;

        AdCacheType(String value) {
            this.value = value;
        }
    }

    /**
     * Unlike the other enums, value here is an int (1 or 2), matching setAdSuccessType's int
     * parameter.
     */
    public enum AdSuccessType {
        AD_SUC_TYPE_AT_TIME(1), AD_SUC_TYPE_OUT_TIME(2);

        public final int value;

        AdSuccessType(int value) {
            this.value = value;
        }
    }

    /**
     * Its one value, "banner250", suits setAdType, which stores it in format.
     */
    public enum AdType {
        AD_TYPE_BANNER250("banner250");

        public final String value;

        AdType(String value) {
            this.value = value;
        }
    }

    // What the mediation loader and its adapters record about one ad source's load.
    public String adapterVersion = "";
    public String id = "";
    public String sourceId = "";
    public String priority = "";
    public String adRequestType = "";
    public String fromCache = "";
    public String experimentId = "";
    public String adTestId = "";
    public String adGroupId = "";
    public String adGroupVersionCode = "";
    public double ecpm;
    public long unitLoadTime;
    public long fromCacheTime;
    public int adSuccessType;

    /**
     * Writes placement, the same field setRitToken writes.
     */
    public void setAdPositionId(String adPositionId) { this.placement = adPositionId; }
    /**
     * networkUnitId has no setter under its own name; this is its only setter.
     */
    public void setNetworkPlacementId(String networkPlacementId) { this.networkUnitId = networkPlacementId; }
    /**
     * Same field as setCurrency.
     */
    public void setCur(String cur) { this.currency = cur; }
    /**
     * Shares extra with setResultMessage.
     */
    public void setErrorMessage(String errorMessage) { this.extra = errorMessage; }
    /**
     * The only setter of format.
     */
    public void setAdType(String adType) { this.format = adType; }
    /**
     * The third writer of startTime, after setTimestamp and setStartTime.
     */
    public void setLoadStartTime(long loadStartTime) { this.startTime = loadStartTime; }
    public void setAdapterVersion(String adapterVersion) { this.adapterVersion = adapterVersion; }
    public void setId(String id) { this.id = id; }
    public void setSourceId(String sourceId) { this.sourceId = sourceId; }
    public void setPriority(String priority) { this.priority = priority; }
    public void setAdRequestType(String adRequestType) { this.adRequestType = adRequestType; }
    public void setFromCache(String fromCache) { this.fromCache = fromCache; }
    public void setFromCacheTime(long fromCacheTime) { this.fromCacheTime = fromCacheTime; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public void setUnitLoadTime(long unitLoadTime) { this.unitLoadTime = unitLoadTime; }
    public void setAdSuccessType(int adSuccessType) { this.adSuccessType = adSuccessType; }
    public void setExperimentId(String experimentId) { this.experimentId = experimentId; }
    public void setAdTestId(String adTestId) { this.adTestId = adTestId; }
    public void setAdGroupId(String adGroupId) { this.adGroupId = adGroupId; }
    /**
     * setAdGroupId, setGroupId and setAdGroup are three names for one field, adGroupId.
     */
    public void setGroupId(String groupId) { this.adGroupId = groupId; }
    public void setAdGroup(String adGroup) { this.adGroupId = adGroup; }
    public void setAdGroupVersionCode(String adGroupVersionCode) { this.adGroupVersionCode = adGroupVersionCode; }
    public String payload = "";
    public void setPayload(String payload) { this.payload = payload; }
}
