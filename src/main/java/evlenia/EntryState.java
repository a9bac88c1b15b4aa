/*
 * Pairs an optional BucketGroup key with an optional Bundle and compares them by value: equals
 * checks both through IntrinsicsKt.areEqual, and hashCode combines them.
 */
package evlenia;

import android.os.Bundle;

public final class EntryState {

    @MaybeNull
    public BucketGroup key;

    @MaybeNull
    public Bundle args;

    public EntryState(@MaybeNull BucketGroup key,
                      @MaybeNull Bundle args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public int hashCode() {
        // The hash is the key's key field (0 for a null key) times 31, plus the Bundle hash (0
        // when absent); e.g. key field 2 with no args gives 62.
        int result = key == null ? 0 : key.key;
        result = 31 * result +
                (args != null ? args.hashCode() : 0);
        return result;
    }

    @Override
    @NeverNull
    public String toString() {
        return ByteStringDecoder.decoder.decode(new byte[]{},new byte[]{}) + key +
                ByteStringDecoder.decoder.decode(new byte[]{},new byte[]{}) + args + ")";
    }

    @Override
    public boolean equals(@MaybeNull Object other) {
        if (this == other) return true;
        if (!(other instanceof EntryState)) return false;
        EntryState entryState = (EntryState) other;
        if (!IntrinsicsKt.areEqual(key, entryState.key)) return false;
        if (!IntrinsicsKt.areEqual(args, entryState.args)) return false;
        return true;
    }
}
