/*
 * An immutable value holding start and end longs plus an optional label. equals and hashCode both
 * use all three fields, so ranges with equal bounds but different labels are not equal. A null
 * label matches only another null label and adds 0 to the hash.
 */
package evlenia;

public final class LabeledTimeRange {
    @NeverNull
    public static final Unset UNSET = new Unset();
    public final long end;
    @MaybeNull
    public final String label;
    public final long start;

    public LabeledTimeRange(long start, long end, @MaybeNull String label) {
        this.start = start;
        this.end = end;
        this.label = label;
    }

    @Override
    public boolean equals(@MaybeNull Object obj) {
        if (this != obj) {
            if (!(obj instanceof LabeledTimeRange)) {
                return false;
            }
            LabeledTimeRange labeledTimeRange = (LabeledTimeRange) obj;
            // Intrinsics.areEqual compares the labels null-safely, so two null labels count as
            // equal.
            if (this.start != labeledTimeRange.start || this.end != labeledTimeRange.end || !Intrinsics.areEqual(this.label, labeledTimeRange.label)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For start = 1, end = 2 and a null label: (1 * 31 + 2) * 31 = 1023, plus 0 gives 1023.
        int hashCode = ((Long.hashCode(this.start) * 31) + Long.hashCode(this.end)) * 31;
        String label = this.label;
        return hashCode + (label == null ? 0 : label.hashCode());
    }

    @Override
    @NeverNull
    public String toString() {
        // The text pieces are decoded on every call and joined with start, end and label, ending
        // in ")".
        StringDecoder3 decoder = ByteStringDecoder.decoder;
        return decoder.decode(new byte[]{}, new byte[]{}) + this.start + decoder.decode(new byte[]{}, new byte[]{}) + this.end + decoder.decode(new byte[]{}, new byte[]{}) + this.label + ")";
    }

    /**
     * Unset has no members, and UNSET is its one instance, created when the class loads.
     */
    public static final class Unset {
    }
}
