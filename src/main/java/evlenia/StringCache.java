/*
 * Keeps a fixed-size table of interned strings, one slot per masked hash, so that repeated text
 * can share one String instance. The caller supplies the hash and must pass the same hash for the
 * same text. A slot is filled only when it is empty; later text with a different value in that
 * slot gets a new uncached String, and nothing is evicted. The mask works only when the size is a
 * power of two: size 1024 gives mask 1023, so hash 1500 lands in slot 476.
 */
package evlenia;

public class StringCache {
    public final int mask;
    public final StringCache.Entry[] table;

    /**
     * Returns a new String holding the region copied out of source.
     */
    public static String substring(String source, int offset, int length) {
        char[] chars = new char[length];
        source.getChars(offset, offset + length, chars, 0);
        return new String(chars);
    }

    public String canonicalize(String source, int offset, int length, int hash) {
        int index = this.mask & hash;
        StringCache.Entry entry = this.table[index];
        if (entry != null) {
            // A hit needs the hash, the length and every character to match. On a collision the
            // slot keeps its first occupant.
            if (hash == entry.hash && length == entry.chars.length && source.regionMatches(offset, entry.value, 0, length)) {
                return entry.value;
            } else {
                return substring(source, offset, length);
            }
        } else {
            // The whole source is used directly when its length equals the requested length,
            // without regard to offset.
            if (length != source.length()) {
                source = substring(source, offset, length);
            }

            source = source.intern();
            this.table[index] = new StringCache.Entry(source, hash);
            return source;
        }
    }

    public String canonicalizeChars(char[] buffer, int offset, int length, int hash) {
        int index = this.mask & hash;
        StringCache.Entry entry = this.table[index];
        String result;
        if (entry != null) {
            boolean matches = false;
            if (hash == entry.hash && length == entry.chars.length) {
                int i = 0;

                while (true) {
                    if (i >= length) {
                        matches = true;
                        break;
                    }

                    // Characters are compared one by one against the cached copy, and the loop
                    // stops at the first difference.
                    if (buffer[offset + i] != entry.chars[i]) {
                        break;
                    }

                    i++;
                }
            }

            if (matches) {
                result = entry.value;
            } else {
                result = new String(buffer, offset, length);
            }
        } else {
            String value = (new String(buffer, offset, length)).intern();
            StringCache.Entry newEntry = new StringCache.Entry(value, hash);
            this.table[index] = newEntry;
            result = value;
        }

        return result;
    }

    public StringCache(int size) {
        this.mask = size - 1;
        this.table = new StringCache.Entry[size];
        this.canonicalize("", 0, 4, 1185263);
        this.canonicalize("@type", 0, 5, 62680954);
    }

    public static class Entry {
        public final String value;
        public final char[] chars;
        public final int hash;

        public Entry(String value, int hash) {
            this.value = value;
            // The char copy is kept for the length check and the per-character comparison in
            // canonicalizeChars.
            this.chars = value.toCharArray();
            this.hash = hash;
        }
    }
}
