/*
 * Static wrapper over one SharedPreferences file named after the package. init opens the file
 * lazily, and the Context-taking methods call init themselves. Every other accessor goes through
 * getPreferences, which throws until init has run. Writes use apply, so later reads see them at
 * once while disk writes happen in the background. Lists are stored as one joined string and split
 * back on read, and Serializable objects are stored as Base64 text under their class's simple
 * name.
 */
package evlenia;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class Prefs {

    /**
     * Shared by all callers; it stays null until init has run.
     */
    public static SharedPreferences preferences = null;

    public static void init(Context context) {
        // Only the first call opens the file; contexts passed in later calls are not used to open
        // it again.
        if (preferences == null) {
            String packageName = context.getPackageName();
            if (packageName == null) {
                throw new NullPointerException(StringDecoder4.decode(new byte[]{}, new byte[]{}));
            }
            preferences = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        }
    }

    /**
     * Picks the editor method by the value's runtime type. Any other type, null included, is
     * stored as String.valueOf text: a Double 1.5 becomes "1.5" and null becomes "null", so these
     * must be read back as strings.
     */
    public static void putValue(Context context, String key, Object value) {
        init(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Returns the stored value only if it is an instance of defaultValue's class. For example, a
     * stored Integer 5 read with default 7L returns 7L, because an Integer is not a Long. A null
     * default accepts any stored type, and a missing key gives the default.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        init(context);
        Object value = preferences.getAll().get(key);
        if (value == null || defaultValue != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return value;
    }

    public static long getLong(Context context, String key, long defaultValue) {
        // The boxed Long default means getValue returns either a stored Long or the default, so
        // the unboxing cast gets a Long either way.
        return (long) getValue(context, key, defaultValue);
    }

    /**
     * Needs init to have run. SharedPreferences holds listeners weakly, so the caller must keep
     * its own reference for callbacks to keep arriving.
     */
    public void registerListener(OnSharedPreferenceChangeListener listener) {
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(OnSharedPreferenceChangeListener listener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Throws until init has set preferences; every static accessor without a Context depends on
     * this check.
     */
    public static SharedPreferences getPreferences() {
        if (preferences == null) {
            throw new RuntimeException(StringDecoder4.decode(new byte[]{}, new byte[]{}));
        }
        return preferences;
    }


    public static void saveString(String key, String value) {
        Editor editor = getPreferences().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveInt(String key, int value) {
        Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void saveBoolean(String key, boolean value) {
        Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void saveLong(String key, long value) {
        Editor editor = getPreferences().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void saveFloat(String key, float value) {
        Editor editor = getPreferences().edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * Per the SharedPreferences contract, the returned set must not be modified.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getPreferences().getStringSet(key, defaultValue);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void saveStringSet(String key, Set<String> value) {
        Editor editor = getPreferences().edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * Joins the integers with the list separator into a single string entry under key. A null list
     * throws.
     */
    public void saveIntegerList(String key,
                                ArrayList<Integer> list, Context context) {
        Editor editor = getPreferences().edit();
        Integer[] myIntList = list.toArray(new Integer[list.size()]);
        editor.putString(key, TextUtils.join(StringDecoder4.decode(new byte[]{}, new byte[]{}), myIntList));
        editor.apply();
    }

    /**
     * Maps each element to one of two marker strings and stores them through saveStringList. A
     * null element throws when it is unboxed.
     */
    public void saveBooleanList(String key, ArrayList<Boolean> list) {
        ArrayList<String> listS = new ArrayList<>();
        for (Boolean b : list) {
            if (b) {
                listS.add(StringDecoder4.decode(new byte[]{}, new byte[]{}));
            } else {
                listS.add(StringDecoder4.decode(new byte[]{}, new byte[]{}));
            }
        }
        saveStringList(key, listS);
    }

    public static void saveStringList(String key, ArrayList<String> list) {
        Editor editor = getPreferences().edit();
        String[] ss = list.toArray(new String[list.size()]);
        editor.putString(key, TextUtils.join(StringDecoder4.decode(new byte[]{}, new byte[]{}), ss));
        editor.apply();
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static boolean contains(String key) {
        return getPreferences().contains(key);
    }

    public static Map<String, ?> getAll() {
        return getPreferences().getAll();
    }

    /**
     * A missing key gives "", which fails parsing, so this returns 0. Any other unparsable text
     * also returns 0.
     */
    public double getDouble(String key) {
        String value = getString(key, "");
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * An element is true only if it equals the true marker; any other text, including unknown
     * values, becomes false.
     */
    public ArrayList<Boolean> getBooleanList(String key) {
        ArrayList<String> trueStrings = getStringList(key);
        ArrayList<Boolean> booleans = new ArrayList<>();
        for (String s : trueStrings) {
            if (s.equals(StringDecoder4.decode(new byte[]{}, new byte[]{}))) {
                booleans.add(true);
            } else {
                booleans.add(false);
            }
        }
        return booleans;
    }

    public ArrayList<Integer> getIntegerList(String key, Context context) {
        // TextUtils.split returns an empty array for "", so a missing key gives an empty list. A
        // non-numeric piece throws NumberFormatException.
        String[] values = TextUtils.split(getPreferences().getString(key, ""), StringDecoder4.decode(new byte[]{}, new byte[]{}));
        ArrayList<String> tempList = new ArrayList<String>(Arrays.asList(values));
        ArrayList<Integer> toReturn = new ArrayList<>();
        for (int i = 0; i < tempList.size(); i++) {
            toReturn.add(Integer.parseInt(tempList.get(i)));
        }
        return toReturn;
    }

    public static ArrayList<String> getStringList(String key) {
        // A missing key gives an empty list; the result is a modifiable copy.
        String[] values = TextUtils.split(getPreferences().getString(key, ""), StringDecoder4.decode(new byte[]{}, new byte[]{}));
        return new ArrayList<String>(Arrays.asList(values));
    }

    /**
     * Also clears array-style entries: if a companion length key exists and holds n >= 0, it
     * removes that key and n indexed keys (n = 2 removes index 0 and 1). All removals go through
     * one editor and are applied once.
     */
    public static void remove(String key) {
        SharedPreferences prefs = getPreferences();
        Editor editor = prefs.edit();
        // Check for multi elements of array and remove them as well
        if (prefs.contains(key + StringDecoder4.decode(new byte[]{}, new byte[]{}))) {
            // A stored length that is not an int makes getInt throw; -1 stands for a missing
            // length and skips the indexed removal.
            int secondArrayLength = prefs.getInt(key + StringDecoder4.decode(new byte[]{}, new byte[]{}), -1);
            if (secondArrayLength >= 0) {
                editor.remove(key + StringDecoder4.decode(new byte[]{}, new byte[]{}));
                for (int i = 0; i < secondArrayLength; i++) {
                    editor.remove(key + StringDecoder4.decode(new byte[]{}, new byte[]{}) + i + StringDecoder4.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        editor.remove(key);
        editor.apply();
    }

    public void clearAll() {
        Editor editor = getPreferences().edit();
        editor.clear();
        editor.apply();
    }

    /**
     * A null object is ignored. Two classes with the same simple name share one entry, because
     * only the simple name is used as the key. On IOException the trace is printed and nothing is
     * stored.
     */
    public static void saveObject(Serializable object) {
        if (object == null) {
            return;
        }
        try {
            String key = object.getClass().getSimpleName();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream os = new ObjectOutputStream(bos);
            os.writeObject(object);
            byte[] data = bos.toByteArray();
            String s = new String(android.util.Base64.encode(data, Base64.DEFAULT));
            Editor editor = getPreferences().edit();
            editor.putString(key, s);
            editor.apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when nothing is stored under the class's simple name or when any decode or
     * deserialisation step throws. The result is cast to T unchecked, so a mismatched T fails at
     * the caller.
     */
    public static <T extends Serializable> T getObject(Class<? extends Serializable> clazz) {
        Serializable obj = null;
        try {
            String key = clazz.getSimpleName();
            String defaultObjectString = "";
            String objectString = getString(key, defaultObjectString);
            // getString returned the default, so no entry exists and nothing is decoded.
            if (objectString.equals(defaultObjectString)) {
                return null;
            }
            byte[] data = android.util.Base64.decode(objectString.getBytes(), android.util.Base64.NO_PADDING);
            ByteArrayInputStream bis = new ByteArrayInputStream(data);
            ObjectInputStream is = new ObjectInputStream(bis);
            obj = (Serializable) is.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) obj;
    }


}
