/*
 * Static helpers that read and write single values in one SharedPreferences file named PREFS_NAME.
 * Every call fetches the file from the given Context again, opened with MODE_MULTI_PROCESS,
 * instead of keeping a cached instance. Each setter opens its own editor, writes one key and
 * commits synchronously before it returns. Each getter returns the stored value, or the caller's
 * default when the key is absent. The file name and the key constants are computed once by
 * StringDecoder.decode when the class initializes.
 */
package evlenia;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

    /**
     * Every method opens this file, so changing the name sends all reads and writes to a different
     * file and leaves earlier values behind.
     */
    public static final String PREFS_NAME = StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    /**
     * Key constants, built once at class initialization, that callers pass as the key argument of
     * the get and set methods.
     */
    public static final String KEY_01=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_02=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_03=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_04=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_05=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_06=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_07=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_08=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_09=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_10=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_11=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;
    public static final String KEY_12=StringDecoder.decode
            ( new byte[] {  } , new byte[] {  } ) ;

    /**
     * commit() writes to storage on the calling thread before returning, so a getInt right after
     * sees the value; its boolean result is not checked.
     */
    public static void setInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * No instance is cached, so the Context must be non-null on every call.
     */
    public static SharedPreferences getPreferences(Context context){
        return context.getSharedPreferences(PREFS_NAME,
                context.MODE_MULTI_PROCESS);
    }

    public static void setBoolean(Context context, String key,
                                 boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds a value of another type, so a
     * key must always be written and read with the same type.
     */
    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static String getString(Context context, String key,
                                   String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    /**
     * Removing a key that is not present changes nothing, but the commit still runs.
     */
    public static void remove(Context context, String key) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * True for a stored value of any type, including one the typed getters would reject.
     */
    public static boolean contains(Context context, String key) {
        return getPreferences(context).contains(key);
    }

    public static void setString(Context context, String key,
                                  String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void setLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key,
                                                 boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }
}
