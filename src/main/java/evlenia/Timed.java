/*
 * Holds a value together with a time and the TimeUnit that time is measured in, and all three are
 * fixed when the object is built. equals and hashCode use all three fields, and toUnit converts
 * the stored time into any other unit.
 */
package evlenia;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {
    public final T value;
    public final long time;
    public final TimeUnit unit;

    public Timed(@NonNull2 T value, long time, @NonNull2 TimeUnit unit) {
        this.value = value;
        this.time = time;
        // Only unit gets a runtime null check, and value is stored as given.
        this.unit = Preconditions2.requireNonNull(unit, "unit is null");
    }
    @NonNull2
    public T getValue() {
        return value;
    }

    public long getTime() {
        return time;
    }
    @NonNull2
    public TimeUnit getUnit() {
        return unit;
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof Timed) {
            Timed<?> other = (Timed<?>) o;
            return Preconditions2.objectsEqual(value, other.value)
                    && time == other.time
                    && Preconditions2.objectsEqual(unit, other.unit);
        }
        return false;
    }


    @Override
    public int hashCode() {
        // value may be null at runtime, so it counts as 0 in the hash.
        int result = value != null ? value.hashCode() : 0;
        result = 31 * result + (int) (time ^ (time >>> 31));
        return 31 * result + unit.hashCode();
    }


    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }

    public long toUnit(@NonNull2 TimeUnit unit) {
        // TimeUnit.convert truncates the result, so a time of 1500 MILLISECONDS gives 1 when
        // converted with toUnit(SECONDS).
        return unit.convert(time, this.unit);
    }
}
