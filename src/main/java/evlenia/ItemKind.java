/*
 * Base type for items that carry a numeric code, a priority, a title, a description, a key and a
 * timestamp. All of these are set once in the constructor. The static constants are named numeric
 * codes. The hash depends only on the key and is computed on first use, then kept.
 */
package evlenia;

public abstract class ItemKind {
    public static final int KIND_1 = 1;
    public static final int KIND_10 = 10;
    public static final int KIND_11 = 11;
    public static final int KIND_12 = 12;
    public static final int KIND_128 = 128;
    public static final int KIND_129 = 129;
    public static final int KIND_130 = 130;
    public static final int KIND_15 = 15;
    public static final int KIND_16 = 16;
    public static final int KIND_17 = 17;
    public static final int KIND_18 = 18;
    public static final int KIND_19 = 19;
    public static final int KIND_20 = 20;
    public static final int KIND_3 = 3;
    public static final int KIND_4 = 4;
    public static final int KIND_5 = 5;
    public static final int KIND_6 = 6;
    public static final int KIND_64 = 64;
    public static final int KIND_7 = 7;
    public static final int KIND_8 = 8;
    public static final int KIND_9 = 9;
    public final int code;
    /**
     * 0 means not yet computed; the key's hash is stored here on first call.
     */
    public int cachedHash;
    public final String description;
    public final String key;
    public final int priority;
    public final String title;
    public final long timestamp;

    public ItemKind(int code, int priority, String title, String description, String key, long timestamp) {
        this.code = code;
        this.priority = priority;
        this.title = title;
        this.description = description;
        this.key = key;
        this.timestamp = timestamp;
    }

    /**
     * A null key hashes to 0, as does any key whose hash is 0. Such a key is never recorded as
     * cached, so the hash is recomputed on every call and is still correct.
     */
    public int getCachedHash() {
        int hash = this.cachedHash;
        if (hash == 0) {
            hash = java.util.Objects.hashCode(this.key);
            this.cachedHash = hash;
        }
        return hash;
    }
}
