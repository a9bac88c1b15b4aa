/*
 * Pairs a matched string with its IntRange as an immutable value. Equality and hashing use both
 * fields, and component1 and component2 allow destructuring. copy$default fills in omitted copy
 * arguments from an existing instance, chosen by a bitmask.
 */
package evlenia;

import kotlin.ranges.IntRange;

public final class MatchGroup {

    @NotNullMarker
    public final String value;
    @NotNullMarker
    public final IntRange range;

    public MatchGroup(@NotNullMarker String value, @NotNullMarker IntRange range) {
        // Both checks throw at once on null, so every instance has non-null fields.
        IntrinsicsKt.checkNotNullSafe(value, "value");
        IntrinsicsKt.checkNotNullSafe(range, "range");
        this.value = value;
        this.range = range;
    }

    /**
     * Bit 1 keeps test.value and bit 2 keeps test.range. For example, a mask of 1 copies the value
     * but takes the range passed in, a mask of 3 copies both, and 0 uses both arguments.
     */
    public static MatchGroup copy$default(MatchGroup test, String value, IntRange range, int number, Object other) {
        if ((number & 1) != 0) {
            value = test.value;
        }

        if ((number & 2) != 0) {
            range = test.range;
        }

        return test.copy(value, range);
    }

    @Override
    public boolean equals(@NullableMarker Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MatchGroup)) {
            return false;
        } else {
            MatchGroup that = (MatchGroup) other;
            if (!IntrinsicsKt.areEqual(this.value, that.value)) {
                return false;
            } else if (!IntrinsicsKt.areEqual(this.range, that.range)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the value hash times 31 with the range hash, so two groups equal under equals
        // produce the same hash.
        return this.value.hashCode() * 31 + this.range.hashCode();
    }

    @NotNullMarker
    public final IntRange getRange() {
        return this.range;
    }

    @NotNullMarker
    public final MatchGroup copy(@NotNullMarker String value, @NotNullMarker IntRange range) {
        IntrinsicsKt.checkNotNullSafe(value, "value");
        IntrinsicsKt.checkNotNullSafe(range, "range");
        return new MatchGroup(value, range);
    }

    @NotNullMarker
    public final String getValue() {
        return this.value;
    }

    @NotNullMarker
    public final String component1() {
        return this.value;
    }

    @NotNullMarker
    public final IntRange component2() {
        return this.range;
    }

    @Override
    @NotNullMarker
    public String toString() {
        // For example, value "ab" over 0..1 prints MatchGroup(value=ab, range=0..1).
        return "MatchGroup(value=" + this.value + ", range=" + this.range + ")";
    }
}
