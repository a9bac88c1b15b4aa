/* Stand-in for the scan-rule update service that AppComponent asks to refresh the junk rules and
 * their descriptions (updateRule / updateRuleDesc): its server is named nowhere in the code, so
 * there is nothing to fetch; the rules the scans read stay the ones on the device. */
package evlenia;

public final class SyncScheduler {
    public static final class Holder {
        public static final SyncScheduler INSTANCE = new SyncScheduler();
    }

    public static SyncScheduler getInstance() {
        return Holder.INSTANCE;
    }

    public void updateRule(boolean force, boolean notify) {
    }

    public void scheduleUsageReport(boolean force, boolean notify) {
    }
}
