/*
 * Keeps string key-value pairs in a SQLite table, fronted by a process-wide in-memory map. Reads
 * and writes first fill the map from the table if it is empty, so the first access pays for a full
 * table scan. Writes update the map at once and queue the database replace on the shared executor,
 * so a read right after a write sees the new value even before the row is stored. All three
 * methods lock on the class.
 */
package evlenia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IsoKeyValueStore {
    /**
     * In-memory copy of the table, and the only place reads come from. Because it is public, code
     * outside this class can change it without the class lock.
     */
    public static Map<String, String> cache = new ConcurrentHashMap<>();

    public static synchronized boolean putIsoValue(String key, String value) {
        boolean result;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_iso_key", key);
            contentValues.put("_iso_value", value);
            // If no database is available, nothing is stored, not even in the map.
            final SQLiteDatabase writableDb = PushDatabaseHelper.getWritableDb(AppEnvironment.getContext());
            if (writableDb != null) {
                // The map is filled from the table before adding the new pair. Otherwise a
                // non-empty map would stop any later load, and older rows would never be read.
                if (cache.isEmpty()) {
                    loadCache(writableDb);
                }
                // The map is updated before the background write, so readers in this process see
                // the value even if the replace later fails.
                cache.put(key, value);
                // The database write runs in the background.
                ExecutorHolder.getExecutor().submit(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        writableDb.replaceOrThrow("iso_kv", null, contentValues);
                    }
                });
            }
            result = false;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static synchronized String getIsoValue(Context context, String key) {
        if (cache.isEmpty()) {
            // An empty map triggers a reload on every read, so a table with no rows means one
            // query per call.
            loadCache(PushDatabaseHelper.getWritableDb(context));
        }
        return cache.get(key);
    }

    /**
     * Copies every row of the table into the map. It does nothing if the map already has entries
     * or the database is null.
     */
    public static synchronized void loadCache(SQLiteDatabase database) {
        if (cache.isEmpty() && database != null) {
            Cursor cursorQuery = database.query("iso_kv", null, null, null, null, null, null);
            if (cursorQuery != null) {
                try {
                    if (cursorQuery.moveToFirst()) {
                        do {
                            // A repeated key keeps the value of its last row read. An error
                            // partway through keeps the rows read so far, and the cursor is still
                            // closed.
                            String string = cursorQuery.getString(cursorQuery.getColumnIndex("_iso_key"));
                            String string2 = cursorQuery.getString(cursorQuery.getColumnIndex("_iso_value"));
                            cache.put(string, string2);
                        } while (cursorQuery.moveToNext());
                    }
                } catch (Exception ignored) {
                } finally {
                    cursorQuery.close();
                }
            }
        }
    }
}
