package evlenia;

import com.google.common.math.Stats;
import com.google.common.math.StatsAccumulator;

/** Guava's StatsAccumulator with the sum of squares of deltas that BivariateStatsAccumulator reads (package-private in Guava). */
public final class RunningStats {
    public final StatsAccumulator stats = new StatsAccumulator();

    public void add(double value) {
        stats.add(value);
    }

    public void addAll(Stats values) {
        stats.addAll(values);
    }

    public long count() {
        return stats.count();
    }

    public double mean() {
        return stats.mean();
    }

    public Stats snapshot() {
        return stats.snapshot();
    }

    public double sumOfSquaresOfDeltas() {
        return stats.count() == 0 ? 0.0 : stats.populationVariance() * stats.count();
    }
}
