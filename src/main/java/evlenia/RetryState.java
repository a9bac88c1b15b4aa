package evlenia;

/**
 * The test entry this install takes part in (AdEngine.activationInfo): its unit name, its index in
 * the test's units (-1: none chosen yet) and the test version it was chosen under. reset() keeps
 * them in Prefs, refresh() reads them back.
 */
public class RetryState {
    public static final String NAME_KEY = "ad_test_entry_name";
    public static final String INDEX_KEY = "ad_test_entry_index";
    public static final String VERSION_KEY = "ad_test_entry_version";

    public String name = "";
    public int entryId = -1;
    public String rootKey = "";

    public void reset() {
        Prefs.saveString(NAME_KEY, name);
        Prefs.saveInt(INDEX_KEY, entryId);
        Prefs.saveString(VERSION_KEY, rootKey);
    }

    public void refresh() {
        name = Prefs.getString(NAME_KEY, "");
        entryId = Prefs.getInt(INDEX_KEY, -1);
        rootKey = Prefs.getString(VERSION_KEY, "");
    }
}
