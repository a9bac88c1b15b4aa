/*
 * A callback interface with one method per report kind. Most methods take an AnalyticsEvent.
 * reportNetwork and reportUsage take a Settings3. The two timing methods take a name, a count
 * string, a value and a limit, and reportWarning takes only a title. isEnabled and loadConfig take
 * no arguments.
 */
package evlenia;

/**
 * The report side of the ad SDK's analytics (ReportScheduler's store): EventReporter turns each
 * AnalyticsEvent or Settings3 into one bundle for the event logger.
 */
public interface ReportListener {
    boolean isEnabled();

    void loadConfig();

    void reportEvent(AnalyticsEvent event);

    void reportPageView(AnalyticsEvent event);

    void reportSampledEvent(AnalyticsEvent event);

    void reportSession(AnalyticsEvent event);

    void reportSearch(AnalyticsEvent event);

    void reportNetwork(Settings3 settings);

    void reportUsage(Settings3 settings);

    void reportRequest(AnalyticsEvent event);

    void reportValuedRequest(AnalyticsEvent event);

    void reportDetail(AnalyticsEvent event);

    void reportTimedDetail(AnalyticsEvent event);

    void reportEntry(AnalyticsEvent event);

    void reportTimingEvent(String category, String count, long value, long limit);

    void reportCustomTiming(String item, String count, long value, long limit);

    void reportFailure(AnalyticsEvent event);

    void reportGatedEvent(AnalyticsEvent event);

    void reportTimedEvent(AnalyticsEvent event);

    void reportAction(AnalyticsEvent event);

    void reportShare(AnalyticsEvent event);

    void reportWarning(String title);
}
