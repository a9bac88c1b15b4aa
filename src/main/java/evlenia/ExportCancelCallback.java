package evlenia;

/** The upgrade dialog's leave button while the update is forced. */
public class ExportCancelCallback extends ExportCheckCallback {
    public ExportCancelCallback(Condition delegate, long startTime, String trigger, String campaign, String label, UpgradeInfo info) {
        super(delegate, startTime, trigger, campaign, label, info);
    }

    @Override
    public String getAction() {
        return "exit";
    }
}
