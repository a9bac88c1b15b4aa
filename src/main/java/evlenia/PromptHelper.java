package evlenia;

/** Whether a consent prompt is still owed to the user: none is, no consent form runs (see ConsentChecker). */
public class PromptHelper {
    public static boolean shouldPrompt() {
        return ConsentChecker.isConsentGiven();
    }
}
