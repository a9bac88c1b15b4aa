/*
 * Provides counters and byte/file/directory summaries in three flavours: long-backed,
 * BigInteger-backed, and no-op ones that discard input. The factory methods hand out a fresh
 * LongCounter, BigCounter, LongTotals or BigTotals on each call, but shared singletons for the
 * no-op kinds. Each FileTotals subclass only chooses which counter type fills its three slots.
 * Code that walks files can therefore call bytes().add, files().increment and
 * directories().increment without knowing the storage. Counters of different types compare equal
 * when they hold the same number.
 */
package evlenia;

import java.math.BigInteger;
import java.util.Objects;

public class FileStats {
    /**
     * Returns a counter that never holds any value
     */
    public static Counter noopCounter() {
        // Returns the one shared instance rather than a new object on each call.
        return NoopCounter.INSTANCE;
    }

    /**
     * Returns a counter for holding a long
     */
    public static Counter newLongCounter() {
        return new LongCounter();
    }

    /**
     * Returns a summary that never holds any counts
     */
    public static Summary noopTotals() {
        return NoopTotals.INSTANCE;
    }

    /**
     * Returns a counter for holding a BigInteger
     */
    public static Counter newBigCounter() {
        return new BigCounter();
    }

    /**
     * Returns a summary for counting using BigIntegers
     */
    public static Summary newBigTotals() {
        return new BigTotals();
    }

    /**
     * Returns a summary for counting using longs
     */
    public static Summary newLongTotals() {
        return new LongTotals();
    }

    /**
     * Counts aggregate size, file, and directory counts
     */
    public interface Summary {
        void reset();

        Counter bytes();

        Counter files();

        Counter directories();
    }

    /**
     * Counts values that can be represented by longs
     */
    public interface Counter {
        void add(long value);

        long get();

        void increment();

        void reset();

        BigInteger asBigInteger();

        Long getBoxed();
    }

    /**
     * Equality and hashing go through the counters, so a LongTotals and a BigTotals holding the
     * same three values are equal. For example, two freshly built ones both hold 0, 0, 0 and
     * compare equal.
     */
    public static class FileTotals implements Summary {
        public final Counter bytes;
        public final Counter directories;
        public final Counter files;

        /**
         * Arguments come in bytes, directories, files order, unlike the files-first order of
         * toString.
         */
        public FileTotals(Counter bytes, Counter directories, Counter files) {
            this.bytes = bytes;
            this.directories = directories;
            this.files = files;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof FileTotals))
                return false;

            FileTotals fileTotals = (FileTotals) o;
            return Objects.equals(bytes, fileTotals.bytes) && Objects.equals(directories, fileTotals.directories)
                    && Objects.equals(files, fileTotals.files);
        }

        @Override
        public void reset() {
            bytes.reset();
            directories.reset();
            files.reset();
        }

        @Override
        public String toString() {
            // Reads each counter with get, so a BigCounter beyond the long range makes this throw
            // ArithmeticException. %,d groups digits by the default locale, as in 12,345 bytes.
            return String.format("%,d files, %,d directories, %,d bytes", files.get(), directories.get(), bytes.get());
        }

        @Override
        public int hashCode() {
            return Objects.hash(bytes, directories, files);
        }

        @Override
        public Counter bytes() {
            return bytes;
        }

        @Override
        public Counter directories() {
            return directories;
        }

        @Override
        public Counter files() {
            return files;
        }
    }

    /**
     * Counts big values
     */
    public static final class BigCounter implements Counter {
        public BigInteger value = BigInteger.ZERO;

        public BigCounter() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof Counter))
                return false;

            Counter that = (Counter) o;
            // Compares against any Counter through asBigInteger, so a BigCounter holding 5 equals
            // a LongCounter holding 5.
            return Objects.equals(value, that.asBigInteger());
        }

        @Override
        public void add(long value) {
            this.value = this.value.add(BigInteger.valueOf(value));
        }

        @Override
        public long get() {
            // longValueExact throws ArithmeticException once the total leaves the long range, such
            // as after adding Long.MAX_VALUE and then 1.
            return value.longValueExact();
        }

        @Override
        public int hashCode() {
            // Values that fit in a long hash like the boxed long, matching LongCounter.hashCode so
            // equal counters of both types share a hash. For example, 5 hashes as Objects.hash(5L)
            // in both.
            return value.bitLength() < 64 ? Objects.hash(value.longValue()) : Objects.hash(value);
        }

        @Override
        public void increment() {
            value = value.add(BigInteger.ONE);
        }

        @Override
        public void reset() {
            value = BigInteger.ZERO;
        }

        @Override
        public String toString() {
            return value.toString();
        }

        @Override
        public BigInteger asBigInteger() {
            return value;
        }

        @Override
        public Long getBoxed() {
            return value.longValueExact();
        }
    }

    /**
     * Throws away values
     */
    public static final class NoopCounter implements Counter {
        public static final NoopCounter INSTANCE = new NoopCounter();

        @Override
        public void add(long value) {
        }

        @Override
        public long get() {
            // get, getBoxed and asBigInteger all report zero whatever was added.
            return 0L;
        }

        @Override
        public void increment() {
        }

        @Override
        public void reset() {
            Counters.reset(this);
        }

        @Override
        public BigInteger asBigInteger() {
            return BigInteger.ZERO;
        }

        @Override
        public Long getBoxed() {
            return 0L;
        }
    }

    /**
     * Stores values in longs
     */
    public static final class LongCounter implements Counter {
        public long value;

        public LongCounter() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (!(o instanceof Counter))
                return false;

            Counter that = (Counter) o;
            // Compares through the other counter's get, so against a BigCounter the two must hold
            // the same long value.
            return value == that.get();
        }

        @Override
        public void add(long value) {
            // Plain long addition wraps on overflow: Long.MAX_VALUE plus 1 gives Long.MIN_VALUE
            // without any error.
            this.value += value;
        }

        @Override
        public long get() {
            return value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(value);
        }

        @Override
        public void increment() {
            value += 1L;
        }

        @Override
        public void reset() {
            value = 0L;
        }

        @Override
        public String toString() {
            return Long.toString(value);
        }

        @Override
        public BigInteger asBigInteger() {
            return BigInteger.valueOf(this.value);
        }

        @Override
        public Long getBoxed() {
            return value;
        }
    }

    /**
     * All three slots hold the same NoopCounter.INSTANCE, so bytes, files and directories return
     * one object and every add or increment is discarded.
     */
    public static final class NoopTotals extends FileTotals {
        public static final NoopTotals INSTANCE = new NoopTotals();

        public NoopTotals() {
            super(noopCounter(), noopCounter(), noopCounter());
        }
    }

    public static final class BigTotals extends FileTotals {
        public BigTotals() {
            super(newBigCounter(), newBigCounter(), newBigCounter());
        }
    }

    public static final class LongTotals extends FileTotals {
        public LongTotals() {
            super(newLongCounter(), newLongCounter(), newLongCounter());
        }
    }
}
