package evlenia;

/** The upgrade dialog cancelled (back or outside): logged, nothing opened. */
public class CancelExportCancelCallback extends ExportCheckCallback {
    public CancelExportCancelCallback(long startTime, String trigger) {
        super(null, startTime, trigger, null, null, null);
    }

    @Override
    public String getAction() {
        return "cancel";
    }
}
