/*
 * Wraps the default MMKV store as one shared key-value store for a few flags, counters and times.
 * The first getInstance() call builds the instance, and its constructor moves any entries from an
 * older SharedPreferences file into MMKV. put and get choose the MMKV call from the runtime type
 * of the value or default, and the typed setters and getters go through them with the application
 * context.
 */
package evlenia;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltalio.browser.PowerApplication;
import com.tencent.mmkv.MMKV;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class PreferenceStore2 {

    /**
     * Key names come from StringDecoder when the class loads.
     */
    public static final String keyPrimary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keySecondary = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyEnabled = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyPaceShown = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyExtra = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyTime = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyCount = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyReserved = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static PreferenceStore2 instance;
    public MMKV kv;

    /**
     * Source-only marker for pace arguments; nothing at runtime limits the int to these three
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaceType {
        int IDLE = 0;
        int WALK = 1;
        int RUN = 2;
    }

    public PreferenceStore2() {
        kv = MMKV.defaultMMKV();
        // 数据迁移
        SharedPreferences oldPref = PowerApplication.appContext.getSharedPreferences(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE);
        Map<String, ?> oldEntries = oldPref.getAll();
        // Import runs only while the old file still has entries, and clearing it afterwards makes
        // later constructions skip the copy, so the migration happens once.
        if (!oldEntries.isEmpty()) {
            kv.importFromSharedPreferences(oldPref);
            oldPref.edit().clear().apply();
        }
    }

    /**
     * The outer test skips locking once the instance exists; the test inside the lock stops two
     * racing threads from both constructing it and both running the migration.
     */
    public static PreferenceStore2 getInstance() {
        if (instance == null) {
            synchronized (PreferenceStore2.class) {
                if (instance == null) {
                    instance = new PreferenceStore2();
                }
            }
        }
        return instance;

    }

    /**
     * A null context drops the write. Types other than String, Integer, Boolean, Float and Long
     * are stored as their toString() text, so get reads them back only with a String default; a
     * null value throws NullPointerException at toString().
     */
    public void put(Context context, String key, Object value) {
        if (context == null) return;
        if (value instanceof String) {
            kv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            kv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        } else {
            kv.encode(key, value.toString());
        }

    }

    /**
     * The default's runtime type picks the decode call and so the stored type read: get(ctx, k,
     * 0L) uses decodeLong and returns a Long. A null context, a null default or any other type
     * returns the default without reading.
     */
    public Object get(Context context, String key, Object defaultValue) {
        if (context == null) return defaultValue;
        if (defaultValue instanceof String) {
            return kv.decodeString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return kv.decodeInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return kv.decodeBool(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return kv.decodeFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return kv.decodeLong(key, (Long) defaultValue);
        }
        return defaultValue;

    }

    public void setTime(long timeL) {
        put(PowerApplication.appContext, keyTime, timeL);
    }


    public void setCount(int count) {
        put(PowerApplication.appContext, keyCount, (count));
    }

    /**
     * Each pace gets its own key, keyTime followed by the pace number, e.g. keyTime + 2 for RUN,
     * apart from the plain keyTime used by setTime.
     */
    public void setPaceTime(@PaceType int paceType, long timeL) {
        put(PowerApplication.appContext, keyTime + paceType, timeL);
    }

    public void setPaceShown(@PaceType int paceType, boolean isShow) {
        put(PowerApplication.appContext, keyPaceShown + paceType, isShow);
    }

    public boolean getFlag() {
        return (boolean) get(PowerApplication.appContext, keyFlag, false);
    }


    public long getTime() {
        return (long) get(PowerApplication.appContext, keyTime, 0L);
    }

    public long getPaceTime(@PaceType int paceType) {
        return (long) get(PowerApplication.appContext, keyTime + paceType, 0L);
    }

    public int getCount() {
        return (int) get(PowerApplication.appContext, keyCount, 0);
    }

    public boolean isPaceShown(@PaceType int paceType) {
        return (boolean) get(PowerApplication.appContext, keyPaceShown + paceType, false);
    }

    public boolean isEnabled() {
        return (boolean) get(PowerApplication.appContext, keyEnabled, false);
    }


}
