/*
 * Wraps Android SharedPreferences files taken from the application context, keeping one wrapper
 * per file name in a static map. Typed getters fall back to "", -1, false or an empty set when a
 * key is missing. Each plain put, remove and clear delegates to its *With variant with isCommit
 * false, so by default writes go through apply; passing true writes through commit instead. Null
 * or blank file names resolve to "spUtils".
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Silences the lint warning about commit(), which the commit branches of the *With methods call.
 */
@SuppressLint("ApplySharedPref")
public final class SharedPrefs {

    /**
     * Keyed by the resolved file name. Once a name is cached, later calls get that wrapper
     * whatever mode they pass.
     */
    public static final Map<String, SharedPrefs> INSTANCES = new HashMap<>();

    public SharedPreferences prefs;

    /**
     * Passes an empty name, which resolves to the "spUtils" file, opened in private mode.
     */
    public static SharedPrefs getInstance() {
        return getInstance("", Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(final String spName) {
        return getInstance(spName, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance(int mode) {
        return getInstance("", mode);
    }

    public static SharedPrefs getInstance(final String spName, int mode) {
        // A null, empty or all-whitespace name falls back to "spUtils", so all three map to one
        // cached wrapper.
        String targetName = isBlank(spName) ? "spUtils" : spName;
        // Looks up the name once without the lock, then again inside it, so two threads racing on
        // a new name create only one wrapper. The mode matters only when the wrapper is first
        // created.
        SharedPrefs spUtils = INSTANCES.get(targetName);
        if (spUtils == null) {
            synchronized (SharedPrefs.class) {
                spUtils = INSTANCES.get(targetName);
                if (spUtils == null) {
                    spUtils = new SharedPrefs(targetName, mode);
                    INSTANCES.put(targetName, spUtils);
                }
            }
        }
        return spUtils;
    }

    /**
     * Tests each character with Character.isWhitespace: " \t" counts as blank, " a" does not.
     */
    public static boolean isBlank(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always opens the file in private mode and bypasses the INSTANCES cache, so repeated calls
     * create separate wrappers.
     */
    public SharedPrefs(final String spName) {
        prefs = Utils.getApp().getSharedPreferences(
                spName,
                Context.MODE_PRIVATE
        );
    }

    public SharedPrefs(final String spName, int mode) {
        prefs = Utils.getApp().getSharedPreferences(
                spName,
                mode
        );
    }

    public String getString(@NonNull final String key) {
        return getString(key, "");
    }

    public String getString(@NonNull final String key,
                            final String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(@NonNull final String key,
                          final String value) {
        putStringWith(key, value, false);
    }

    /* region Int */

    public int getInt(@NonNull final String key) {
        // A stored -1 reads the same as a missing key; use contains to tell them apart.
        return getInt(key, -1);
    }

    public int getInt(@NonNull final String key, final int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putInt(@NonNull final String key, final int value) {
        putIntWith(key, value, false);
    }

    /* endregion */

    /* region Long */

    public long getLong(@NonNull final String key) {
        return getLong(key, -1L);
    }

    public long getLong(@NonNull final String key, final long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(@NonNull final String key, final long value) {
        putLongWith(key, value, false);
    }

    /* endregion */

    /* region Float */

    public float getFloat(@NonNull final String key) {
        // The int -1 widens to -1.0f as the default.
        return getFloat(key, -1);
    }

    public float getFloat(@NonNull final String key, final float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public void putFloat(@NonNull final String key, final float value) {
        putFloatWith(key, value, false);
    }

    /* endregion */

    /* region Boolean */

    public boolean getBoolean(@NonNull final String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(@NonNull final String key, final boolean value) {
        putBooleanWith(key, value, false);
    }

    /* endregion */

    /* region StringSet */

    public Set<String> getStringSet(@NonNull final String key) {
        // The default is an immutable empty set, returned as-is when the key is absent.
        return getStringSet(key, Collections.<String>emptySet());
    }

    public Set<String> getStringSet(@NonNull final String key,
                                    final Set<String> defaultValue) {
        return prefs.getStringSet(key, defaultValue);
    }

    public void putStringSet(@NonNull final String key,
                             final Set<String> value) {
        putStringSetWith(key, value, false);
    }

    /* endregion */

    public Map<String, ?> getAll() {
        // Returns every key and value in this file only, not in other cached files.
        return prefs.getAll();
    }

    public boolean contains(@NonNull final String key) {
        return prefs.contains(key);
    }

    public void remove(@NonNull final String key) {
        removeWith(key, false);
    }

    public void clear() {
        // Removes every key in this wrapper's file, applied asynchronously.
        clearWith(false);
    }

    /* region WithCommit */

    public void putStringWith(@NonNull final String key,
                              final String value,
                              boolean isCommit) {
        // commit writes to disk on the calling thread and returns a success flag, which is ignored
        // here. apply updates memory at once and writes in the background. Each call opens its own
        // editor, so storing several values makes several separate edits.
        if (isCommit) {
            prefs.edit().putString(key, value).commit();
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void putIntWith(@NonNull final String key, final int value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putInt(key, value).commit();
        } else {
            prefs.edit().putInt(key, value).apply();
        }
    }

    public void putLongWith(@NonNull final String key, final long value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putLong(key, value).commit();
        } else {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public void putFloatWith(@NonNull final String key, final float value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putFloat(key, value).commit();
        } else {
            prefs.edit().putFloat(key, value).apply();
        }
    }

    public void putBooleanWith(@NonNull final String key,
                               final boolean value,
                               boolean isCommit) {
        if (isCommit) {
            prefs.edit().putBoolean(key, value).commit();
        } else {
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public void putStringSetWith(@NonNull final String key,
                                 final Set<String> value, boolean isCommit) {
        if (isCommit) {
            prefs.edit().putStringSet(key, value).commit();
        } else {
            prefs.edit().putStringSet(key, value).apply();
        }
    }

    /**
     * Removing a key that is absent changes nothing.
     */
    public void removeWith(@NonNull final String key, boolean isCommit) {
        if (isCommit) {
            prefs.edit().remove(key).commit();
        } else {
            prefs.edit().remove(key).apply();
        }
    }

    /**
     * Clears only this wrapper's file, synchronously when isCommit is true.
     */
    public void clearWith(boolean isCommit) {
        if (isCommit) {
            prefs.edit().clear().commit();
        } else {
            prefs.edit().clear().apply();
        }
    }
}
