package evlenia;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * ScanTask's reader of the rule database's known cache paths of the installed packages. Its query
 * is a hidden string (it decodes to nothing), so it returns nothing.
 */
public final class PathSearchUtils {

    public static List<BrowserSettings2> loadCachedFiles(Context context, CacheKey2 volume, java.util.List<String> packageNames, String[] childNames) {
        return new ArrayList<>();
    }
}
