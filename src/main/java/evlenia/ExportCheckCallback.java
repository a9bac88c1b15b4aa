package evlenia;

import android.content.Context;

/**
 * One button action of the upgrade dialog: asks its check and logs the action with the trigger,
 * the campaign and the offer's label. This one is "skip".
 */
public class ExportCheckCallback implements Condition<Context> {
    public final Condition delegate;
    public final long startTime;
    public final String trigger;
    public final String campaign;
    public final String label;
    public final UpgradeInfo info;

    public ExportCheckCallback(Condition delegate, long startTime, String trigger, String campaign, String label, UpgradeInfo info) {
        this.delegate = delegate;
        this.startTime = startTime;
        this.trigger = trigger;
        this.campaign = campaign;
        this.label = label;
        this.info = info;
    }

    public String getAction() {
        return "skip";
    }

    @Override
    public boolean test(Context context) {
        boolean passed = delegate != null && delegate.test(context);
        EventLogger.logQuadA(getAction(), trigger, campaign, label);
        return passed;
    }
}
