package evlenia;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.Map;

public class SharedStorage {

    public static boolean migrated;

    public static void putValue(Context context, String key, Object value) {
        if (context == null) context = AppEnvironment.getContext();
        if (context == null) return;
        migrate(context);
        MMKV mmkv = MMKV.defaultMMKV();
        if (value == null || value instanceof String) {
            mmkv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            mmkv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            mmkv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            mmkv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            mmkv.encode(key, (Long) value);
        } else {
            mmkv.encode(key, value.toString());
        }
    }

    public static Object getValue(Context context, String key, Object defaultObject) {
        if (context == null) context = AppEnvironment.getContext();
        if (context == null) return defaultObject;
        migrate(context);
        MMKV mmkv = MMKV.defaultMMKV();
        if (defaultObject == null || defaultObject instanceof String) {
            return mmkv.decodeString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return mmkv.decodeInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mmkv.decodeBool(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mmkv.decodeFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mmkv.decodeLong(key, (Long) defaultObject);
        } else {
            return defaultObject;
        }
    }

    public static void putBoolean(String key, boolean value) {
        putValue(AppEnvironment.getContext(), key, value);
    }

    public static void putFloat(String key, float value) {
        putValue(AppEnvironment.getContext(), key, value);
    }

    public static void putInt(String key, int value) {
        putValue(AppEnvironment.getContext(), key, value);
    }

    public static void putLong(String key, long value) {
        putValue(AppEnvironment.getContext(), key, value);
    }

    public static void putString(String key, String value) {
        putValue(AppEnvironment.getContext(), key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        try {
            return (boolean) getValue(AppEnvironment.getContext(), key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static float getFloat(String key, float defaultValue) {
        try {
            return (float) getValue(AppEnvironment.getContext(), key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static int getInt(String key, int defaultValue) {
        try {
            return (int) getValue(AppEnvironment.getContext(), key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static long getLong(String key, long defaultValue) {
        try {
            return (long) getValue(AppEnvironment.getContext(), key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        try {
            return (String) getValue(AppEnvironment.getContext(), key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static final String SHARED_PREF_NAME = "share_data";

    // Moves any values left in the old SharedPreferences file into MMKV once per process.
    public static void migrate(Context context) {
        if (migrated) return;
        MMKV mmkv = MMKV.defaultMMKV();
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        Map<String, ?> remain = prefs.getAll();
        if (!remain.isEmpty()) {
            mmkv.importFromSharedPreferences(prefs);
            prefs.edit().clear().apply();
        }
        migrated = true;
    }

}
