package evlenia;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * One record of the cleaner's rule database (CacheLoader.readRow; FileScanner names it PageRecord):
 * a folder rule keyed by the hash path of its folder names, the files it names (items), its
 * sub-folder tags, the package names it belongs to, and where it was found (path, label).
 */
public final class BrowserSettings2 {
    // The rule set's table of known junk folders (Base64 paths): no file of this copy holds it
    public static final StringTable stringTable = new StringTable();

    public int bitMask;
    public String pathKey;
    public int kind;
    public int retryCount;
    public int status;
    public int flags;
    public String tagsSource;
    public List<String> tagList;
    public String rawNames;
    public TreeSet<String> sortedNames;
    public String caption;
    public String entriesSource;
    public String entryIds;
    public int offsetY;
    public String title;
    public int rowIndex;
    public String path;
    public String label;
    public long totalSize;
    public int version;
    public BrowserSettings2 parent;
    public List<FeedItem> items;
    public List<BrowserSettings2> pending;
    public HashMap<Long, EntryRef> entryMap;

    // A file the rule names: its id, path template (title), match mode (weight) and where it was found
    public static final class FeedItem {
        public int priority;
        public int weight;
        public String title;
        public String guid;
        public String path;
        public String pathKey;
    }

    public static final class StringTable {
        public List<String> toList() { return new ArrayList<>(); }
        public List<String> loadSecondStrings() { return new ArrayList<>(); }
        public List<String> getPrimaryStrings() { return new ArrayList<>(); }
        public List<String> getExtraStrings() { return new ArrayList<>(); }
        public List<String> getMoreStrings() { return new ArrayList<>(); }
        public List<String> getOtherStrings() { return new ArrayList<>(); }
        public List<String> getAdditionalStrings() { return new ArrayList<>(); }
        public List<String> getRemainingStrings() { return new ArrayList<>(); }
        public List<String> loadStrings() { return new ArrayList<>(); }
        public List<String> loadStrings2() { return new ArrayList<>(); }
        public List<String> getSecondaryStrings() { return new ArrayList<>(); }
    }

    // The entry ids the record lists; each entry's value comes later from the entry query (CacheLoader)
    public void parseEntryMap() {
        if (TextUtils.isEmpty(entriesSource)) return;
        entryMap = new LinkedHashMap<>();
        for (String id : PathUtils.splitPath(entriesSource)) {
            if (TextUtils.isEmpty(id)) continue;
            EntryRef ref = new EntryRef();
            ref.key = Long.parseLong(id);
            entryMap.put(ref.key, ref);
        }
    }

    // The text of the record's first entry (filled from the entry query), or "" when it has none
    public String getDisplayLabel() {
        if (entryMap != null) {
            for (EntryRef ref : entryMap.values()) {
                if (ref.value != null) return ref.value;
            }
        }
        return "";
    }
}
