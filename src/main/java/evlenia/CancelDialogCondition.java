/*
 * Predicate wrapper that evaluates another predicate and logs an analytics event for a dialog
 * cancel. The event records the result as 1 or 0, together with the stored start time, id, title,
 * label and the dialog's type. The wrapped result is returned unchanged, so logging never alters
 * the decision.
 */
package evlenia;

import android.content.Context;

public class CancelDialogCondition
implements Predicate2<Context> {
    public final long startTime;
    public final Predicate2 condition;
    public final String dialogId;
    public final String title;
    public final String label;
    public final UpgradeInfo dialog;

    @Override
    public boolean test(Context context) {
        boolean bl = this.condition.test(context);
        long l = this.startTime;
        String string = this.dialogId;
        String string2 = this.title;
        String string3 = this.label;
        int n = this.dialog.type;
        AppEnvironment.getContext().getPackageName();
        // The event is logged whether the wrapped test passed or failed; only the 1 or 0 field
        // differs.
        AnalyticsLogger.logEvent("67305333", EventFactory.create(l, string, string2, "dialog", "cancel", bl ? 1 : 0, string3, n, 0), true);
        return bl;
    }

    public CancelDialogCondition(Predicate2 predicate, long l, String string, String string2, String string3, UpgradeInfo dialogConfig) {
        this.condition = predicate;
        this.startTime = l;
        this.dialogId = string;
        this.title = string2;
        this.label = string3;
        this.dialog = dialogConfig;
    }
}
