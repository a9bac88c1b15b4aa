/*
 * Wraps another condition, returns its result unchanged and adds two side effects. When
 * MarketLinks.hasBit128(config) is true and the trigger is "auto" or "pending", it updates
 * throttle state, whether or not the wrapped condition passed. When the wrapped condition passes,
 * it logs an "install" event for the "export_force_dialog" scene.
 */
package evlenia;

import android.content.Context;

public class AutoExportCondition implements Condition<Context> {
    public final Condition delegate;
    public final String source;
    public final UpgradeInfo config;
    public final String trigger;
    public final long timeMillis;
    public final String campaign;

    @Override
    public boolean test(Context input) {
        // The delegate is tested first, so the side effects below cannot change the result.
        boolean passed = delegate.test(input);
        if (MarketLinks.hasBit128(config)) {
            if ("auto".equals(trigger) || "pending".equals(trigger)) {
                // Stores the current time, then raises the shown count by one. A missing count
                // reads as 0, so the first such call stores 1.
                ThrottlePrefs.setLastShownTime("", "", System.currentTimeMillis());
                int count = ThrottlePrefs.getShownCount("", "", 0);
                ThrottlePrefs.setShownCount("", "", count + 1);
            }
        }
        if (passed) {
            String scene = "export_force_dialog";
            String action = "install";
            // Uses timeMillis captured at construction rather than the current time, and
            // config.type for the event.
            AnalyticsLogger.logEvent("", EventFactory.create(timeMillis, trigger, campaign, scene, action, 1, source, config.type, 0), true);
        }
        return passed;
    }

    public AutoExportCondition(Condition delegate, UpgradeInfo config, String trigger, long timeMillis, String campaign, String source) {
        this.delegate = delegate;
        this.config = config;
        this.trigger = trigger;
        this.timeMillis = timeMillis;
        this.campaign = campaign;
        this.source = source;
    }
}
