package evlenia;

/** The upgrade dialog's helper: once shown, it counts the show and its time (as the notification job does). */
public class DefaultDialogHelper extends BaseDialogHelper {
    public DefaultDialogHelper(boolean logEnabled, boolean verbose) {
        this.logEnabled = logEnabled;
        this.verbose = verbose;
        this.callback = context -> {
            ThrottlePrefs.setLastShownTime("", "", System.currentTimeMillis());
            ThrottlePrefs.setShownCount("", "", ThrottlePrefs.getShownCount("", "", 0) + 1);
        };
    }
}
