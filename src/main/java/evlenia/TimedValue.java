/*
 * Immutable pair of a value and a long duration. Equality, hashing and text form use DurationOps
 * for the duration part. copyWithDefaults reads a bitmask in which each set bit keeps that field
 * from the given instance instead of the passed argument, and then calls copy to build a new
 * instance.
 */
package evlenia;

@SinceVersion(
        version = "1.3"
)
@InlineValue
public final class TimedValue<T> {
    public final T value;
    public final long duration;

    public TimedValue(T value, long duration) {
        this.value = (T) value;
        this.duration = duration;
    }

    public TimedValue(Object value, long duration, ConstructorMarker marker) {
        this((T) value, duration);
    }

    public static TimedValue copyWithDefaults(
            TimedValue timedValue, Object value, long duration, int mask, Object marker) {

        // With mask 1 the old value is kept; with mask 3 both fields are kept, so the copy equals
        // the original.
        if ((mask & 1) != 0) {
            value = timedValue.value;
        }

        if ((mask & 2) != 0) {
            duration = timedValue.duration;
        }

        return timedValue.copy(value, duration);
    }

    public boolean equals(@NullableValue Object obj) {

        if (this == obj) return true;
        if (!(obj instanceof TimedValue)) return false;

        if (!IntrinsicsKt.areEqual(this.value, ((TimedValue) obj).value)) return false;
        // Durations are compared through DurationOps.isEqual, not with ==.
        return !DurationOps.isEqual(this.duration, ((TimedValue) obj).duration) ? false : true;
    }

    public int hashCode() {
        T value = this.value;
        int valueHash = value == null ? 0 : value.hashCode();
        // A null value hashes as 0; the value hash is multiplied by 31 before the duration hash is
        // added.
        return valueHash * 31 + DurationOps.hashOf(this.duration);
    }

    @NonNullValue
    public String toString() {
        return "TimedValue(value=" + this.value + ", duration=" + DurationOps.format(this.duration) + ")";
    }

    public final long getDuration() {
        return this.duration;
    }

    @NonNullValue
    public final TimedValue<T> copy(T value, long duration) {
        return new TimedValue<>(value, duration, (ConstructorMarker) null);
    }

    public final T peekValue() {

        return value;
    }

    public final T getValue() {
        return this.peekValue();
    }

    public final long getDurationMillis() {
        return this.duration;
    }
}
