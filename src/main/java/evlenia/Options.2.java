/*
 * Keeps a set of typed options in an ArrayMap keyed by Option2, where a stored value overrides the
 * key's default. set and putAll write to the map and get reads from it. equals and hashCode
 * compare the map contents, and updateDigest passes each stored entry in index order to its key so
 * that the key can add the value to a MessageDigest.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final ArrayMap<Option2<?>, Object> values = new OptionArrayMap<>();

    /**
     * Entries from other replace any value this map already holds under the same key, and keys
     * that only this map holds are kept.
     */
    public void putAll(@NonNull Options other) {
        values.putAll(other.values);
    }

    @NonNull
    public <T> Options set(@NonNull Option2<T> key, @NonNull T value) {
        values.put(key, value);
        return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(@NonNull Option2<T> key) {
        // containsKey is used instead of a null check, so a key that was never set returns
        // key.getDefaultValue() and is not stored.
        return values.containsKey(key) ? (T) values.get(key) : key.getDefaultValue();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }

    @Override
    public void updateDigest(@NonNull MessageDigest messageDigest) {
        // Only stored entries are digested, so a key that falls back to its default adds nothing
        // to the digest.
        for (int i = 0; i < values.size(); i++) {
            Option2<?> key = values.keyAt(i);
            Object value = values.valueAt(i);

            updateDigestForOption(key, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> void updateDigestForOption(
            @NonNull Option2<T> key, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        // The cast relies on set having tied each value's type to its key's T.
        key.updateDigest((T) value, messageDigest);
    }
}
