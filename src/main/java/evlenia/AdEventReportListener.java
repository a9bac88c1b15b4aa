package evlenia;

/**
 * Takes the reports of the ad lifecycle (AdEventReport) and hands them to the analytics sink:
 * AdEventReporter is the one that does.
 */
public interface AdEventReportListener {
    void reportStart(AdEventReport report);

    void reportPause(AdEventReport report);

    void reportResume(AdEventReport report);

    void reportLoad(AdEventReport report);

    void reportError(AdEventReport report);

    void reportClick(AdEventReport report);

    void reportNavigate(AdEventReport report);

    void reportInitState(AdEventReport report);

    void reportSearch(AdEventReport report);

    void reportEnd(AdEventReport report);

    boolean isEnabled();
}
