/*
 * Turns bidding, init and strategy responses into onSuccess or onFailure calls and records each
 * outcome in one shared event report. Callers stamp the report first with reportLoadRequest,
 * reportBidding or reportInit. A handle method then fills in the result code and message through
 * sendReport, which submits the report. Each stamping method overwrites only the fields it sets,
 * so others, such as the unit id or rit token, keep values from earlier calls on the same handler.
 */
package evlenia;

public abstract class AdStrategyResponseHandler {
    /**
     * One report per handler, reused and resubmitted by every sendReport call.
     */
    public final AdEventReport report = new AdEventReport();

    public abstract void onFailure(NamedValue2 error);

    public abstract void onSuccess(Object result);

    public void handleBiddingResponse(BiddingResponse biddingResponse) {
        // A non-zero code means the request failed: the request error is converted, sent to
        // onFailure, and its value becomes the report's result message.
        if (biddingResponse.getCode() != 0) {
            NamedValue2 strategyAdError = biddingResponse.getAdStrategyRequestError().transToStrategyAdError();
            this.onFailure(strategyAdError);
            this.sendReport(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{44, 84}), strategyAdError.getValue());
        } else if (biddingResponse.getBiddingResult() == null || (biddingResponse.getBiddingResult().isEmpty())) {
            // A zero code with a null or empty bidding result still counts as a failure, reported
            // with a generic error.
            this.onFailure(ErrorFactory.create(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{})));
            this.sendReport(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{}), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // On success the report goes out before onSuccess, so it is sent even if onSuccess
            // throws.
            this.sendReport(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{}), DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{}));
            this.onSuccess(biddingResponse.getBiddingResult());
        }

    }

    public void handleInitResponse(InitSourcesResponse initResponse) {
        // Same three-way split as handleBiddingResponse, but on init sources.
        if (initResponse.getCode() != 0) {
            NamedValue2 strategyAdError = initResponse.getAdStrategyRequestError().transToStrategyAdError();
            this.onFailure(strategyAdError);
            this.sendReport(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{}), strategyAdError.getValue());
        } else if (initResponse.getInitSources() != null && !initResponse.getInitSources().isEmpty()) {
            // Success needs a zero code and a non-empty init source list; the report is sent
            // before caching and before onSuccess.
            this.sendReport(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{}), DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{}));
            // Keep the received init configuration unless caching is turned off
            if (!DeviceInfoProvider2.getInstance().isCacheDisabled()) {
                Prefs.saveObject(initResponse);
            }

            // Only the source list is passed on, not the whole response that may have been cached.
            this.onSuccess(initResponse.getInitSources());
        } else {
            // Zero code with a null or empty source list falls through to a generic failure.
            this.onFailure(ErrorFactory.create(DecoderHolder.decoder.decode(new byte[]{}, new byte[]{})));
            this.sendReport(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{}), DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    /**
     * A preload request is tagged with the preload trigger type, otherwise the load trigger; the
     * config tag comes from the strategy tag.
     */
    public void reportLoadRequest(String unitId, boolean isPreload) {
        this.report.setTimestamp(System.currentTimeMillis());
        this.report.setEventType(AdEventReport.ConfigType.AD_CONFIG_TYPE_STRATEGY.value);
        this.report.setUnitId(unitId);
        this.report.setTriggerType((isPreload ? AdEventReport.TriggerType.AD_TRIGGER_TYPE_PRELOD.value : AdEventReport.TriggerType.AD_TRIGGER_TYPE_LOAD.value));
        this.report.setConfigTag(DeviceInfoProvider2.getInstance().getStrategyTag());
    }

    /**
     * Fails with a generic error, and writes the given id into the report's result code.
     */
    public void reportMissingData(String pageId) {
        this.onFailure(ErrorFactory.create(DecoderHolder.decoder.decode(new byte[]{},
                new byte[]{})));
        this.sendReport(pageId, DecoderHolder.decoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Trigger type is always load here; the config tag comes from the bidding tag.
     */
    public void reportBidding(String unitId, String ritToken) {
        this.report.setTimestamp(System.currentTimeMillis());
        this.report.setEventType(AdEventReport.ConfigType.AD_CONFIG_TYPE_BIDDING.value);
        this.report.setUnitId(unitId);
        this.report.setRitToken(ritToken);
        this.report.setTriggerType(AdEventReport.TriggerType.AD_TRIGGER_TYPE_LOAD.value);
        this.report.setConfigTag(DeviceInfoProvider2.getInstance().getBiddingTag());
    }

    /**
     * Despite the parameter names, the first argument is stored as the result code and the second
     * as the result message.
     */
    public void sendReport(String pageId, String pageTypeId) {
        this.report.setResultCode(pageId);
        this.report.setResultMessage(pageTypeId);
        AdEventReporter.getInstance().reportSearch(this.report);
    }

    /**
     * Sets no unit id or rit token, so any left from earlier calls stay in the report.
     */
    public void reportInit() {
        this.report.setTimestamp(System.currentTimeMillis());
        this.report.setEventType(AdEventReport.ConfigType.AD_CONFIG_TYPE_INIT.value);
        this.report.setTriggerType(AdEventReport.TriggerType.AD_TRIGGER_TYPE_LOAD.value);
        this.report.setConfigTag(DeviceInfoProvider2.getInstance().getInitTag());
    }


    /**
     * Unlike the other handlers, success passes the whole cache object to onSuccess rather than
     * only its map.
     */
    public void handleStrategyResponse(StrategyCache strategyCache) {
        if (strategyCache.getCode() != 0) {
            NamedValue2 strategyAdError = strategyCache.getAdStrategyRequestError().transToStrategyAdError();
            this.onFailure(strategyAdError);
            this.sendReport(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{-89, -8}), strategyAdError.getValue());
        } else if (strategyCache.getUnitAdStrategyMap() != null && !strategyCache.getUnitAdStrategyMap().isEmpty()) {
            this.sendReport(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{}), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
            this.onSuccess(strategyCache);
        } else {
            this.onFailure(ErrorFactory.create(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{})));
            this.sendReport(DecoderHolder.decoder.decode(new byte[]{},
                    new byte[]{}), DecoderHolder.decoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
