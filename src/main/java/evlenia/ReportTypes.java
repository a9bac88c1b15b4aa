package evlenia;

/**
 * Where the heartbeat report (AnalyticsScheduler) goes. The collector's address is not in this copy:
 * the setting analytics.collector.url (a system property) gives it; tests point it at their own server.
 */
public final class ReportTypes {
    public static String collectorUrl = System.getProperty("analytics.collector.url", "");

    public static String getDefault() {
        return collectorUrl;
    }
}
