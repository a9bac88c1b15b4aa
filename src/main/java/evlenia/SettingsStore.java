/*
 * Keeps settings in three places: named string rows written and read through a content provider at
 * ProviderUris.getHashUri, a static Bundle for session strings, and a static concurrent map for
 * in-memory values. Persisted values are turned into strings on insert and parsed back on read,
 * which is how the int accessors round-trip through putStoredValue and getStoredIntOr. All state
 * is static, so every instance shares it. createTable runs the schema SQL on a database handed in
 * by the caller.
 */
package evlenia;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsStore {
    @MaybeNull
    public static Map<String, String> cache;
    @NeverNull
    public static final String nameKey = KeyDecoder.decode(new byte[]{}, new byte[]{});

    static {
        KeyDecoder.decode(new byte[]{}, new byte[]{});
        KeyDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NeverNull
    public static final String intKey = KeyDecoder.decode(new byte[]{}, new byte[]{});

    static {
        KeyDecoder.decode(new byte[]{}, new byte[]{});
        KeyDecoder.decode(new byte[]{}, new byte[]{});
    }

    @NeverNull
    public static final String nameColumn = KeyDecoder.decode(new byte[]{}, new byte[]{});
    @NeverNull
    public static final String valueColumn = KeyDecoder.decode(new byte[]{}, new byte[]{});
    @NeverNull
    public static final SettingsStore instance = new SettingsStore();
    @NeverNull
    public static final Bundle bundle = new Bundle();
    @NeverNull
    public static final ConcurrentHashMap<String, Object> memoryStore = new ConcurrentHashMap<>();

    /**
     * Returns -1 when there is no row, when the value is not a number, or when the query fails.
     */
    public final int getStoredInt() {
        return getStoredIntOr(AppEnvironment.getApplication(), intKey, -1);
    }

    public final void setStoredInt(int value) {
        putStoredValue(AppEnvironment.getApplication(), intKey, value);
    }

    @MaybeNull
    public final String getSessionValue() {
        return bundle.getString(KeyDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void setSessionValue(@MaybeNull String value) {
        bundle.putString(KeyDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    @MaybeNull
    public final String getSessionValueString() {
        return bundle.getString(KeyDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void setSessionText(@MaybeNull String value) {
        bundle.putString(KeyDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    /**
     * Only a String or a boxed Integer, Boolean, Float, Double or Long is accepted. Anything else,
     * including null, since instanceof is false for null, returns false without touching the
     * provider. For example, 42 is stored as "42".
     */
    public final <T> boolean putStoredValue(@NeverNull Context context, @NeverNull String name, T value) {
        ContentValues contentValues = new ContentValues(2);
        contentValues.put(SettingsStore.nameColumn, name);
        boolean isValidType = value instanceof String || value instanceof Integer ||
                value instanceof Boolean || value instanceof Float ||
                value instanceof Double || value instanceof Long;
        if (!isValidType) {
            return false;
        }
        try {
            contentValues.put(SettingsStore.valueColumn, value.toString());
            // Success means the provider returned a row URI. A null URI or any thrown exception
            // yields false.
            Uri uri = context.getContentResolver().insert(ProviderUris.getHashUri(context), contentValues);
            return uri != null;
        } catch (Exception e) {
            return false;
        }
    }

    public final int getStoredIntOr(@NeverNull Context context, @NeverNull String name, int defaultValue) {
        // For example, a stored "12" gives 12, while "abc" throws NumberFormatException, is
        // caught, and gives defaultValue.
        String value = queryString(context, name);
        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (Exception ignored) {}
        }
        return defaultValue;
    }

    @MaybeNull
    public final String queryString(@NeverNull Context context, @NeverNull String name) {
        // Stays null on a missing row, a missing column or any exception.
        String result = null;
        try {
            Uri uri = ProviderUris.getHashUri(context);
            String selection = KeyDecoder.decode(new byte[]{}, new byte[]{});
            String[] selectionArgs = {name};
            Cursor cursor = context.getContentResolver().query(uri, null, selection, selectionArgs, null);
            if (cursor != null) {
                try {
                    // Only the first matching row is read. If the value column is absent, the
                    // getString call throws and the outer catch returns null.
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(SettingsStore.valueColumn);
                        result = cursor.getString(columnIndex);
                    }
                } finally {
                    // Closing in finally releases the cursor even if reading the row throws.
                    try { cursor.close(); } catch (Exception ignored) {}
                }
            }
        } catch (Exception ignored) {}
        return result;
    }

    public final void putMemoryValue(@NeverNull String name, @MaybeNull String value) {
        // ConcurrentHashMap rejects nulls, so name and value must be non-null here or this throws
        // NullPointerException.
        memoryStore.put(name, value);
    }

    @MaybeNull
    public final String getMemoryValue(@MaybeNull String name) {
        // A null name throws for the same reason. Non-string values come back as null.
        Object value = memoryStore.get(name);
        return value instanceof String ? (String) value : null;
    }

    public final void removeMemoryValue(@MaybeNull String name) {
        memoryStore.remove(name);
    }

    public final void saveName(@NeverNull Context context, @NeverNull String value) {
        putStoredValue(context, nameKey, value);
    }

    public final void createTable(@NeverNull SQLiteDatabase db) {
        String createTableSql = KeyDecoder.decode(new byte[]{}, new byte[]{});
        db.execSQL(createTableSql);
    }

    /**
     * Empties the session bundle, then clears the cache only when it is a HashMap. A null cache or
     * another Map type is left as it is.
     */
    public final void clearCache() {
        bundle.clear();
        Map<String, String> cache = getCache();
        // Safe cast (if it's a HashMap), otherwise skip
        if (cache instanceof HashMap) {
            ((HashMap<String, String>) cache).clear();
        }
    }

    @MaybeNull
    public final Map<String, String> getCache() {
        return cache;
    }

    public final void setCache(@MaybeNull Map<String, String> value) {
        SettingsStore.cache = value;
    }
}
