/*
 * Chains several comparisons and yields the sign of the first one that is not equal. A chain
 * starts at IN_PROGRESS, whose compare methods return that same object on equality and otherwise
 * switch to LESS_THAN or GREATER_THAN. Those two Fixed instances ignore every later comparison and
 * return themselves, so later arguments are never compared. getValue ends the chain: 0 if all
 * comparisons were equal, otherwise -1 or 1. For example, begin().compareInts(3, 3) stays
 * IN_PROGRESS, then compareLongs(2, 7) moves to LESS_THAN, and a final compareInts(9, 1) is
 * ignored, so getValue returns -1. All three states are shared singletons and hold no per-call
 * data, so a chain allocates nothing.
 */
package evlenia;

import com.google.common.annotations.GwtCompatible;
import java.util.Comparator;

@bur
@GwtCompatible
public abstract class totrwt {
    public static final totrwt LESS_THAN = new Fixed(-1);
    public static final totrwt GREATER_THAN = new Fixed(1);
    // Chain whose result is still undecided; the first non-zero comparison fixes it.
    public static final totrwt IN_PROGRESS = new totrwt() {
        public totrwt fromSign(int i) {
            // Maps a comparison result to a state by sign alone, so a comparator returning -42
            // still gives LESS_THAN.
            return i < 0 ? totrwt.lessThan() : i > 0 ? totrwt.greaterThan() : totrwt.inProgress();
        }

        @Override
        public totrwt compareComparables(Comparable<?> comparable, Comparable<?> comparable2) {
            // Raw cast: arguments of unrelated types throw ClassCastException from compareTo, and
            // a null first argument throws NullPointerException.
            return fromSign(((Comparable) comparable).compareTo(comparable2));
        }

        @Override
        public totrwt compareInts(int i, int i2) {
            return fromSign(Integer.compare(i, i2));
        }

        @Override
        public totrwt compareLongs(long j, long j2) {
            return fromSign(Long.compare(j, j2));
        }

        @Override
        public totrwt compareFloats(float f, float f2) {
            // Float.compare orders NaN above every other value and -0.0 below 0.0, unlike the <
            // operator.
            return fromSign(Float.compare(f, f2));
        }

        @Override
        public totrwt compareDoubles(double d, double d2) {
            return fromSign(Double.compare(d, d2));
        }

        @Override
        public totrwt compareBooleans(boolean z, boolean z2) {
            // false sorts before true here.
            return fromSign(Boolean.compare(z, z2));
        }

        @Override
        public totrwt compareReversed(boolean z, boolean z2) {
            // Arguments are swapped, so true sorts before false.
            return fromSign(Boolean.compare(z2, z));
        }

        @Override
        public <T> totrwt compareWith(@brto T t, @brto T t2, Comparator<T> comparator) {
            return fromSign(comparator.compare(t, t2));
        }

        @Override
        public int getValue() {
            // Reached only when every comparison so far was equal.
            return 0;
        }
    };

    public abstract totrwt compareDoubles(double d, double d2);

    public abstract totrwt compareFloats(float f, float f2);

    public abstract totrwt compareInts(int i, int i2);

    public abstract totrwt compareLongs(long j, long j2);

    public abstract totrwt compareComparables(Comparable<?> comparable, Comparable<?> comparable2);

    public abstract <T> totrwt compareWith(@brto T t, @brto T t2, Comparator<T> comparator);

    public abstract totrwt compareBooleans(boolean z, boolean z2);

    public abstract totrwt compareReversed(boolean z, boolean z2);

    public abstract int getValue();

    public static totrwt inProgress() {
        return IN_PROGRESS;
    }

    public static totrwt lessThan() {
        return LESS_THAN;
    }

    public static totrwt greaterThan() {
        return GREATER_THAN;
    }

    /**
     * Same object as inProgress; each chain is expected to start here.
     */
    public static totrwt begin() {
        return IN_PROGRESS;
    }

    // Chain whose result is already decided; further comparisons are ignored.
    public static final class Fixed extends totrwt {
        /**
         * Sign reported by getValue: -1 for LESS_THAN, 1 for GREATER_THAN.
         */
        public final int value;

        public Fixed(int i) {
            super();
            this.value = i;
        }

        @Override
        public totrwt compareComparables(Comparable<?> comparable, Comparable<?> comparable2) {
            return this;
        }

        @Override
        public totrwt compareInts(int i, int i2) {
            return this;
        }

        @Override
        public totrwt compareLongs(long j, long j2) {
            return this;
        }

        @Override
        public totrwt compareFloats(float f, float f2) {
            return this;
        }

        @Override
        public totrwt compareDoubles(double d, double d2) {
            return this;
        }

        @Override
        public totrwt compareBooleans(boolean z, boolean z2) {
            return this;
        }

        @Override
        public totrwt compareReversed(boolean z, boolean z2) {
            return this;
        }

        @Override
        public <T> totrwt compareWith(@brto T t, @brto T t2, Comparator<T> comparator) {
            return this;
        }

        @Override
        public int getValue() {
            return this.value;
        }
    }

    @Deprecated
    public final totrwt compareBoxed(Boolean bool, Boolean bool2) {
        // Auto-unboxing throws NullPointerException if either Boolean is null, even when the chain
        // is already decided.
        return compareBooleans(bool, bool2);
    }

    public totrwt() {
    }
}
