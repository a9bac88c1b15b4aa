/*
 * Reads string settings through an in-memory LRU cache backed by a SQLite table, and parses them
 * as long, int or double with a fallback. getString checks the set of missing keys first, then the
 * cache, then the database, and records each lookup's result in one of the two. putAll and
 * evictEntries remove a key from the missing set whenever they write or evict it. The cache and
 * the set are shared static state, and neither is locked.
 */
package evlenia;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

public class PrefStore {

    /**
     * Holds at most 500 entries. LruCache drops the least recently used entry once that limit is
     * passed.
     */
    public static LruCache cache = new LruCache<>(500);
    // keys that were not found, so the database is not queried for them again
    public static HashSet missingKeys = new HashSet<>();

    public static void evictEntries(ArrayList<CacheEntry2> arrayList) {
        for (CacheEntry2 entry : arrayList) {
            // Removing the key from missingKeys as well makes the next getString query the
            // database again instead of returning the fallback at once.
            cache.remove(entry.key);
            missingKeys.remove(entry.key);
        }
    }

    public static long getLong(String key, long fallback){
        try {
            String value;
            // The fallback is passed as text, so a missing key returns its own decimal form. For
            // example, fallback 7 becomes "7", which parses back to 7. A stored value that is not
            // a number ends in the catch block.
            if (TextUtils.isEmpty(value = getString(key, fallback + "")))
                return fallback;
            return Long.parseLong(value);
        } catch (Exception e){
            return fallback;
        }
    }

    public static void putAll(Map<String, String> map) {
        for (String key : map.keySet()) {
            cache.put(key, map.get(key));
            missingKeys.remove(key);
        }
    }

    public static double getDouble(String key, double d) {
        try {
            String str;
            if (TextUtils.isEmpty(str = getString(key, d + "")))
                return d;

            return Double.parseDouble(str);
        }catch (Exception e){
            return d;
        }
    }

    public static int getInt(String key, int fallback) {
        try {
            String str;
            if (TextUtils.isEmpty(str = getString(key, fallback + "")))
                return fallback;

            return Integer.parseInt(str);
        } catch (Exception e) {
            return fallback;
        }
    }

    public static String getString(String key, String fallback){
        // A key already known to be missing returns the fallback without reading the cache or the
        // database.
        if (missingKeys.contains(key))
            return fallback;

        String value = (String) cache.get(key);

        if(value == null){
            SQLiteDatabase db = CacheDatabase.shared.getDatabase();
            if(db != null){
                Cursor cursor = null;
                try {
                    String tableName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String[] columns = new String[]{StringDecoder.decode(new byte[]{}, new byte[]{})};
                    String query = StringDecoder.decode(new byte[]{}, new byte[]{});
                    cursor = db.query(tableName, columns, query, new String[]{key}, null, null, null);
                    if(cursor != null){
                        if(cursor.moveToFirst()){
                            value = CacheEntry2.decodeValue(cursor.getBlob(0));
                        }
                    }
                }catch (Exception e){}
                finally {
                    try {
                        if(cursor != null){
                            cursor.close();
                        }
                    }catch (Exception e){}
                }
            }
            // A failed query and an empty result both leave value null. The key then stays marked
            // as missing until putAll or evictEntries clears it.
            if(value != null){
                cache.put(key, value);
            }else {
                missingKeys.add(key);
            }
        }

        if(value != null){
            fallback = value;
        }

        return fallback;
    }
}
