package evlenia;

/**
 * Basic implementation of the {@link Counter} interface. There are two versions available,
 * an immutable and a mutable one. The immutable one will be used for cached values.
 */
public abstract class AbstractCounter implements Counter {
    public static final int CACHE_SIZE = 30;
    public static final AbstractCounter[][] CACHE;
    static {
        CACHE = new AbstractCounter[CACHE_SIZE+1][];
        for (int i = 0; i <= CACHE_SIZE; i++) {
            CACHE[i] = new AbstractCounter[CACHE_SIZE+1];
            for (int j = 0; j <= CACHE_SIZE; j++) {
                CACHE[i][j] = new ImmutableCounter(i, j);
            }
        }
    }
    public static final AbstractCounter EMPTY = CACHE[0][0];
    public static final AbstractCounter ONE_MISSED = CACHE[1][0];
    public static final AbstractCounter ONE_COVERED = CACHE[0][1];
    public int missed;
    public int covered;

    /**
     * Create a counter instance with the given values.
     *
     * @param missed count of missed instructions
     * @param covered count of covered instructions
     * @return new counter instance
     */
    public static AbstractCounter of(int missed, int covered) {
        return missed <= CACHE_SIZE && covered <= CACHE_SIZE ? CACHE[missed][covered] : new MutableCounter(missed, covered);
    }

    /**
     * Creates a new instance by cloning an existing counter.
     *
     * @param other counter to clone
     * @return new counter instance
     */
    public static AbstractCounter of(Counter other) {
        return of(other.getMissedCount(), other.getCoveredCount());
    }

    /**
     * Creates a new counter with incremental values applied.
     *
     * @param m count of missed instructions, will be added to the missed count
     * @param c count of covered instructions, will be added to the covered count
     * @return new counter instance with updated values
     */
    public abstract AbstractCounter add(int m, int c);

    /**
     * Creates a new instance with summarized values of the two existing counters.
     *
     * @param other counter to summarize with this one
     * @return new counter instance with updated values
     */
    public AbstractCounter add(Counter other) {
        return this.add(other.getMissedCount(), other.getCoveredCount());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Counter && this.missed == ((Counter)obj).getMissedCount() && this.covered == ((Counter)obj).getCoveredCount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return this.missed ^ this.covered * 17;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getStatus() {
        return (this.covered > 0 ? 2 : 0) | (this.missed > 0 ? 1 : 0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getMissedCount() {
        return this.missed;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTotalCount() {
        return this.missed + this.covered;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCoveredCount() {
        return this.covered;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getMissedRatio() {
        return (double)this.missed / (double)(this.missed + this.covered);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getCoveredRatio() {
        return (double)this.covered / (double)(this.missed + this.covered);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getRatio(Counter.CounterType type) {
        switch(type) {
            case MISSEDCOUNT: {
                return this.getMissedCount();
            }
            case COVEREDCOUNT: {
                return this.getCoveredCount();
            }
            case MISSEDRATIO: {
                return this.getMissedRatio();
            }
            case COVEREDRATIO: {
                return this.getCoveredRatio();
            }
            case TOTALCOUNT: {
                return this.getTotalCount();
            }
            default: {
                throw new AssertionError((Object)type);
            }
        }
    }

    public AbstractCounter(int m, int c) {
        this.missed = m;
        this.covered = c;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "Counter[" + this.getMissedCount() + "/" + this.getCoveredCount() + "]";
    }

    /**
     * Immutable counter class. When adding two immutable counters a new one will be returned.
     */
    public static class ImmutableCounter extends AbstractCounter {
        public ImmutableCounter(int m, int c) {
            super(m, c);
        }

        @Override
        public AbstractCounter add(int m, int c) {
            return AbstractCounter.of(this.getMissedCount() + m, this.getCoveredCount() + c);
        }
    }

    /**
     * Mutable counter class. When adding two mutable counters this instance will update it's values and
     * return itself.
     */
    public static class MutableCounter extends AbstractCounter {
        public MutableCounter(int m, int c) {
            super(m, c);
        }

        @Override
        public AbstractCounter add(int m, int c) {
            this.missed += m;
            this.covered += c;
            return this;
        }
    }
}
