/*
 * Mutable record of a label, level, timestamp, priority, counts array and duration. Its toString
 * joins the label, level, priority and counts with decoded separator strings.
 */
package evlenia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ProfileSnapshot {
    @Nullable
    public String label;
    public int level;
    public long timestamp;
    public int priority;
    @Nullable
    public int[] counts;
    public long duration;

    @Override
    @NonNull
    public String toString() {
        byte[] prefix = {};
        StringDecoder3 decoder = ByteStringDecoder.decoder;
        return decoder.decode(prefix, new byte[]{}) + this.label
                + decoder.decode(new byte[]{}, new byte[]{}) + this.level
                + decoder.decode(new byte[]{}, new byte[]{}) + this.priority
                + decoder.decode(new byte[]{}, new byte[]{})
                + Arrays.toString(this.counts)
                + decoder.decode(new byte[]{}, new byte[]{})
                + 0.0 + "}";
    }
}
