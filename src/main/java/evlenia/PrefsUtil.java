/*
 * Static helpers that read, write, remove and watch entries in one private SharedPreferences file,
 * named by prefsFileName. Every call finds that file through getPrefs, which goes through the
 * application context, so any Context passed in reaches the same store. Each write opens an
 * editor, changes one key and finishes with apply. Reads return the caller's default when the key
 * is absent.
 */
package evlenia;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtil {

    public final static String prefsFileName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String prefsKeyOne = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final static String prefsKeyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void putString(Context context,String key, String value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putString(key, value);
        // apply returns at once and writes to disk in the background without reporting failure. A
        // read through the same store right afterwards already sees the new value.
        editor.apply();
    }


    public static void putInt(Context context,String key, int value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }


    public static void putLong(Context context,String key, long value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }


    public static void putFloat(Context context,String key, float value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putFloat(key, value);
        editor.apply();
    }


    public static void putBoolean(Context context,String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static String getString(Context context,String key, String defValue){
        return getPrefs(context).getString(key, defValue);
    }

    /**
     * If the key holds a value of another type, the SharedPreferences getter throws
     * ClassCastException instead of returning the default.
     */
    public static int getInt(Context context,String key, int defValue){
        return getPrefs(context).getInt(key, defValue);
    }

    public static long getLong3(Context context,String key, long defValue){
        return getPrefs(context).getLong(key, defValue);
    }

    public static float getFloat3(Context context,String key, float defValue){
        return getPrefs(context).getFloat(key, defValue);
    }

    public static boolean getBoolean4(Context context,String key, boolean defValue){
        return getPrefs(context).getBoolean(key, defValue);
    }

    /**
     * Removing a key that is absent changes nothing. apply still runs.
     */
    public static void remove(Context context,String key) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.remove(key);
        editor.apply();
    }

    public static boolean contains4(Context context,String key){
        return getPrefs(context).contains(key);
    }

    public static SharedPreferences getPrefs(Context context){
        // MODE_PRIVATE limits the file to this app. Going through the application context keeps
        // the lookup independent of how long the passed Context lives.
        return context.getApplicationContext().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
    }

    public static void registerListener(Context context,SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds listeners only weakly, so the caller must keep a strong
        // reference or callbacks may silently stop.
        getPrefs(context).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void unregisterListener(Context context,SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPrefs(context).unregisterOnSharedPreferenceChangeListener(listener);
    }



}
