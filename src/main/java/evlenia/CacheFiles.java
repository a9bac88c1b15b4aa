/*
 * Reads ad entries from the files in the directory given by AdConfigProcessor.getCacheDir,
 * treating each file name as a key made of fields. listCacheFiles and hasCacheFiles wrap the
 * directory listing. findLastIndex looks for a numeric suffix after a prefix, and loadEntries
 * groups file contents by the first name field. Failures are printed and turned into default
 * results instead of being thrown.
 */
package evlenia;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheFiles {

    public static int findLastIndex(String keyPrefix) {
        try {
            // Appends the result of StringDecoder3.decode to the prefix, and the text left after
            // removing this combined prefix is parsed as the index.
            keyPrefix = keyPrefix + StringDecoder3.decode(new byte[]{},new byte[]{});
            File[] files = listCacheFiles();
            // If the listing is null, the loop throws, and the catch turns that into 0.
            for (File file : files) {
                String cacheKey = file.getName();
                // Only the first matching file decides the result. A positive suffix is returned,
                // for example "7" gives 7, and zero or a negative suffix gives 0. A non-numeric
                // suffix throws NumberFormatException, which the catch also turns into 0.
                if (cacheKey.startsWith(keyPrefix)) {
                    String value = cacheKey.replace(keyPrefix, "");
                    int suffix = Integer.parseInt(value);
                    if (suffix > 0) {
                        return suffix;
                    }
                    return 0;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public static Map<String, List<CacheEntry>> loadEntries(List<String> priorities,
                                                            boolean loadAll) {
        Map<String, List<CacheEntry>> entries = null;

        try {
            File[] files = listCacheFiles();
            // With no files, or a null listing, the method returns null rather than an empty map.
            if (files != null && files.length != 0) {

                entries = new ConcurrentHashMap<>();
                for (File file : files) {
                    String[] cache_key = file.getName().split(StringDecoder3.decode(new byte[]{},new byte[]{}));
                    // A name must split into exactly four fields: field 0 is the priority, field 2
                    // a boolean bidder flag and field 3 an integer type, while field 1 is not
                    // read.
                    if (cache_key.length == 4) {
                        String priority = cache_key[0].trim();
                        if (priorities.contains(priority)) {

                            boolean isBidder = Boolean.parseBoolean(cache_key[2]);
                            // Bidder entries are skipped unless loadAll is set, and parseBoolean
                            // reads any text other than a case-insensitive "true" as false.
                            if (isBidder == false || loadAll) {

                                String cacheValue = FileStore.readText(file.getAbsolutePath());

                                // Files that are empty or hold only whitespace are skipped.
                                boolean valid = TextUtils.isEmpty(cacheValue) == false && TextUtils.isEmpty(cacheValue.trim()) == false;
                                if (valid) {

                                    // A non-numeric type field throws, and the catch then discards
                                    // the whole map and returns null.
                                    int cacheType = Integer.parseInt(cache_key[3]);
                                    if (AdConfigProcessor.isValidType(cacheType)) {

                                        CacheEntry cacheEntry = new CacheEntry(priority, cacheValue, cacheType);

                                        List<CacheEntry> groupEntries = entries.get(priority);
                                        if (groupEntries == null) {
                                            groupEntries = new ArrayList<>();
                                            entries.put(priority, groupEntries);
                                        }

                                        groupEntries.add(cacheEntry);
                                    }
                                }

                            }
                        }
                    }

                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

        return entries;
    }


    /**
     * Returns an empty array if getCacheDir or listFiles throws, though listFiles itself can still
     * return null.
     */
    public static File[] listCacheFiles() {
        try {
            return AdConfigProcessor.getCacheDir().listFiles();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return new File[]{};
    }

    /**
     * Becomes true only for a non-null, non-empty listing, and any exception leaves it false.
     */
    public static boolean hasCacheFiles() {
        boolean cached = false;

        try {
            File[] files = AdConfigProcessor.getCacheDir().listFiles();
            if (files != null && files.length != 0) {
                cached = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return cached;
    }
}
