package evlenia;

/** Marks a first-run attribution step as pending (false) or done (true) in PreferenceStore3. */
public class PageLoadTask {
    public static void schedule(String key, boolean done) {
        PreferenceStore3.putIntPref(key, done ? 1 : 0);
    }
}
