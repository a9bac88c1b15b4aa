/*
 * Holds two longs fixed at construction; DEFAULT and getDefault share one instance built from a
 * fresh Builder, so both its fields are 0. Builder setters return the builder for chaining and
 * build copies the current values, so one builder can produce several pairs.
 */
package evlenia;

/**
 * Immutable pair of long values, created through {@link Builder}.
 */
public final class LongPair {
    public static final LongPair DEFAULT = newBuilder().build();

    public static LongPair getDefault() {
        return DEFAULT;
    }

    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The FieldTag numbers are 2 for second and 1 for first, independent of the order of the
     * getters.
     */
    @FieldTag(tag = 2)
    public long getSecond() {
        return second;
    }

    @FieldTag(tag = 1)
    public long getFirst() {
        return first;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Unset fields stay 0, so newBuilder().setFirst(5).build() yields first 5 and second 0.
         */
        public long first = 0L;
        public long second = 0L;

        public Builder setSecond(long second) {
            this.second = second;
            return this;
        }

        public LongPair build() {
            return new LongPair(first, second);
        }

        public Builder setFirst(long first) {
            this.first = first;
            return this;
        }
    }
}
