package evlenia;

import android.content.Context;

/**
 * What has been reported: the ad test entry last reported (AdEngine) and the last install report
 * ReportingReceiver sent (kept in Prefs), with the session id such a report carries.
 */
public class ReportStore {
    public static final String LAST_REPORT_KEY = "last_install_report";
    public static final ReportStore instance = new ReportStore();
    public volatile int index = -1;

    public static ReportStore getInstance() {
        return instance;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static String buildSessionId(Context context) {
        return BrowserApp.getInstance().getSessionId();
    }

    public static void saveLastReport(String report) {
        Prefs.saveString(LAST_REPORT_KEY, report);
    }
}
