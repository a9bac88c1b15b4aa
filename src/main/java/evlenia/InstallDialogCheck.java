/*
 * Wraps another predicate so that each test of it also logs an install-dialog analytics event
 * carrying the result as 1 or 0, and for some update info and sources stamps the current time
 * through ThrottlePrefs.
 */
package evlenia;

import android.content.Context;

public class InstallDialogCheck implements Predicate2<Context> {

    public final Predicate2 predicate;

    public final UpgradeInfo meta;

    public final String source;

    public final long timestamp;

    public final String campaign;

    public final String extra;

    public InstallDialogCheck(Predicate2 predicate, UpgradeInfo meta, String source, long timestamp, String campaign, String extra) {
        this.predicate = predicate;
        this.meta = meta;
        this.source = source;
        this.timestamp = timestamp;
        this.campaign = campaign;
        this.extra = extra;
    }

    @Override
    public boolean test(Context context) {
        int decision = predicate.test(context) ? 1 : 0;
        // The time is stamped only when MarketLinks.hasBit128 holds for meta and the source is
        // exactly "auto" or "pending"; any other source, including null, skips it.
        if (MarketLinks.hasBit128(meta) && ("auto".equals(source) || "pending".equals(source))) {
            ThrottlePrefs.setLastShownTime("", "", System.currentTimeMillis());
        }
        AppEnvironment.getContext().getPackageName();
        AnalyticsLogger.logEvent("", EventFactory.create(timestamp, source, campaign, "dialog", "install", decision, extra, meta.type, 0), true);
        return decision != 0;
    }
}
