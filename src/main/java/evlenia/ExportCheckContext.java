package evlenia;

import android.content.Context;

/** The upgrade dialog's OK: when the offer may be opened, opens it (its download page or link). */
public class ExportCheckContext extends ExportCheckCallback {
    public ExportCheckContext(Condition delegate, UpgradeInfo info, String trigger, long startTime, String campaign, String label) {
        super(delegate, startTime, trigger, campaign, label, info);
    }

    @Override
    public String getAction() {
        return "install";
    }

    @Override
    public boolean test(Context context) {
        boolean passed = super.test(context);
        if (passed) {
            context.startActivity(ContextHelper.createActivityIntent(context, info));
        }
        return passed;
    }
}
