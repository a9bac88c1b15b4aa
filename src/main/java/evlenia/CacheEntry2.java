package evlenia;

import android.content.ContentValues;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * One value of the multi-process store (RuleStore, PrefStore): its key, the name it is stored under, the hash of its
 * value and the value itself (UTF-8 bytes). Entry is a key and value as another process broadcasts them (CacheSyncReceiver).
 */
public class CacheEntry2 {
    public String key;
    public String name;
    public String hash;
    public byte[] value;

    /** The row RuleStore writes: name, encrypted key, hash, value (the column names are hidden strings). */
    public ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Crypto.encryptString(key));
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        return values;
    }

    public static String decodeValue(byte[] blob) {
        return blob == null ? null : new String(blob, StandardCharsets.UTF_8);
    }

    public static String fromBlob(byte[] blob) {
        return decodeValue(blob);
    }

    public static class Entry implements Serializable {
        public String key;
        public String value;
    }
}
