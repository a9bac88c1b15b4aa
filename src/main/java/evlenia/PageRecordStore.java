package evlenia;

import android.content.Context;

import java.util.HashMap;
import java.util.Set;

/**
 * FileScanner's reader of the rule records by folder name, which stops when the scan is no longer
 * active. Its query is a hidden string (it decodes to nothing), so it returns no record; clear
 * (BatchLoadThread, after a scan) has nothing kept to drop.
 */
public final class PageRecordStore {
    public final ActiveCheck activeCheck;

    public PageRecordStore(ActiveCheck activeCheck) {
        this.activeCheck = activeCheck;
    }

    public HashMap<String, BrowserSettings2> loadRecords(Context context, Set<String> names, long parentId) {
        return new HashMap<>();
    }

    public static void clear(Context context) {
    }

    public interface ActiveCheck {
        boolean isActive();
    }
}
