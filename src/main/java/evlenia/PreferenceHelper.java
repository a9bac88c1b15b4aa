/*
 * Stores and reads typed values in one private SharedPreferences file for the app, with static
 * methods so callers need only a Context and a key. Every accessor goes through getPreferences,
 * which opens the file by the name in prefsName, so all methods share one file and see each
 * other's writes. Each write opens its own editor, makes one change and calls apply(), so the
 * in-memory copy updates at once while the disk write runs in the background. The name and key
 * constants are built by StringDecoder.decode once, during class initialization, before any method
 * here can run.
 */
package evlenia;

import android.content.Context;
import android.content.SharedPreferences;

// Static helpers around the application's shared preferences file.
public class PreferenceHelper {

    /**
     * File name handed to getSharedPreferences on every call; changing it opens a different file,
     * so values saved under the old name stop being visible to every getter, contains and the
     * listeners here.
     */
    public static final String prefsName = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Key constants are computed in declaration order when the class first loads; an exception
     * from decode on any line fails the whole class initialization with
     * ExceptionInInitializerError, and every later use of PreferenceHelper then fails with
     * NoClassDefFoundError.
     */
    public static final String PREF_KEY_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_19 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_20 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_21 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_22 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_23 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_24 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_25 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_26 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_27 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_28 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_29 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_30 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_31 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_32 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_33 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_34 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_35 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_36 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_37 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_38 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_39 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_40 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_41 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_42 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_43 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_44 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_45 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_46 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_47 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_48 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_49 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_50 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_51 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_52 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_53 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_54 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_55 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_56 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_57 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_58 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_59 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_60 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_61 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_62 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_63 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_64 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_65 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_66 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_67 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_68 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_69 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_70 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_71 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_72 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_73 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_74 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_75 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_76 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_77 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_78 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_79 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_80 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_81 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_82 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_83 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_84 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_85 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_86 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_87 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_88 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_89 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_90 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_91 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_92 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_93 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_94 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_95 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_96 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_97 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_98 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_99 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_100 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_101 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_102 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_103 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_104 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_105 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_106 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_107 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_108 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_109 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_110 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_111 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_112 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_113 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_114 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_115 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_116 = StringDecoder.decode(new byte[] {}, new byte[] {});
    public static final String PREF_KEY_117 = StringDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Uses the application context, so passing an Activity or Service gives the same file and the
     * returned object does not keep that shorter-lived component alive; within one process Android
     * returns the same SharedPreferences instance for the same name. MODE_PRIVATE keeps the file
     * readable and writable only by this app.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * A null value is treated by the editor as a removal, so a later getString returns defValue
     * and contains returns false for that key.
     */
    public static void putString(Context context, final String key, final String value) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        // apply() returns immediately and reports no failure, and getString called right after
        // sees the new value because the shared in-memory map is updated first. Each putX call is
        // its own edit, so writing several keys means several separate applies rather than one
        // combined change.
        editor.apply();
    }

    /**
     * Returns defValue only when the key is absent; if the key holds a value of another type, such
     * as an int stored by putInt, the lookup throws ClassCastException instead of falling back to
     * defValue.
     */
    public static String getString(Context context, final String key, final String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * Stored as a float, so reading the same key through getInt or getLong throws
     * ClassCastException rather than converting the number.
     */
    public static void putFloat(Context context, final String key, final float value) {
        final SharedPreferences.Editor editor =  getPreferences(context).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Example: with no entry for the key, getFloat(context, key, 1.5f) returns 1.5f; after
     * putFloat(context, key, 0.25f) it returns 0.25f.
     */
    public static float getFloat(Context context, final String key, final float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }

    /**
     * Keeps the full 64-bit range; a value stored here cannot be read with getInt, which throws
     * ClassCastException instead of narrowing it.
     */
    public static void putLong(Context context, final String key, final long value) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * The default is returned only for a missing key, so a caller cannot tell a stored value equal
     * to defValue from an absent one without contains.
     */
    public static long getLong(Context context, final String key, final long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    /**
     * An int and a long are kept as different types, so the same key must be read back with
     * getInt, never getLong.
     */
    public static void putInt(Context context, final String key, final int value) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Example: getInt(context, key, 0) returns 0 both before any write and after putInt(context,
     * key, 0); contains is what separates the two cases.
     */
    public static int getInt(Context context, final String key, final int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    /**
     * Like the other setters, this replaces any earlier value under the key, even one of another
     * type, so later reads must use getBoolean.
     */
    public static void putBoolean(Context context, final String key, final boolean value) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Throws ClassCastException if the key holds a non-boolean value, for instance a string
     * written earlier through putString.
     */
    public static boolean getBoolean(Context context, final String key, final boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Checks presence only, not type, so it returns true whatever kind of value the key holds,
     * which lets callers choose the matching getter or skip a read that would fall back to a
     * default.
     */
    public static boolean contains(Context context, final String key) {
        return getPreferences(context).contains(key);
    }

    /**
     * Removing a key that is not present changes nothing stored; once removed, every getter
     * returns its defValue and contains returns false.
     */
    public static void removeKey(Context context, final String key) {
        final SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove(key);
        // Asynchronous like the setters: the removal is visible to reads in this process at once,
        // while the disk file catches up later.
        editor.apply();
    }

    /**
     * The listener is called after each change made through any of the setters or removeKey here,
     * since they all edit the same file. SharedPreferences keeps only a weak reference to
     * registered listeners, so the caller must hold the listener in a field or it may be garbage
     * collected and stop receiving callbacks.
     */
    public static void registerListener(Context context, final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences(context).registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Pass the same listener instance that was registered; because getPreferences returns the
     * shared instance for this file, the listener is removed from the object it was added to.
     */
    public static void unregisterListener(Context context, final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences(context).unregisterOnSharedPreferenceChangeListener(listener);
    }

}
