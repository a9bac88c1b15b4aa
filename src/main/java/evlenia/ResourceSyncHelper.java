package evlenia;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The rule database's readers for ScanTask, CacheLoader and FileScanner: the records of the
 * folder names found on a volume, the rule entries under them and the file-type sets of each
 * category. Their queries are hidden strings (they decode to nothing), so each reader returns
 * nothing. PathTemplate turns a rule's path of hashed segments back into the names found on disk.
 */
public final class ResourceSyncHelper {
    public static final PathTemplate parser = new PathTemplate(new String[0]);

    public static SparseArray<Set<String>> loadCategorySets(Context context) {
        return new SparseArray<>();
    }

    public List<BrowserSettings2> loadRecords(Context context, CacheKey2 volume, Map<String, String> names) {
        return new ArrayList<>();
    }

    public List<BrowserSettings2> resolveEntries(Context context, CacheKey2 volume, List<BrowserSettings2> records) {
        return new ArrayList<>();
    }

    public static final class PathTemplate {
        public final String[] segments;

        public PathTemplate(String[] segments) {
            this.segments = segments;
        }

        public static PathTemplate parse(String template) {
            return new PathTemplate(TextUtils.isEmpty(template) ? new String[0] : template.split("/"));
        }

        /** The path of the names the hashed segments stand for; null when one of them is not known. */
        public String resolve(Map<String, String> names) {
            if (segments.length == 0) {
                return null;
            }
            StringBuilder path = new StringBuilder();
            for (String segment : segments) {
                String name = names.get(segment);
                if (name == null) {
                    return null;
                }
                path.append(path.length() == 0 ? "" : "/").append(name);
            }
            return path.toString();
        }
    }
}
