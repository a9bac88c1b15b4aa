package evlenia;

import com.google.common.math.Stats;

/** Guava's PairedStats (its constructor is package-private there): the x and y stats and their sum of products of deltas. */
public final class PairedStatsSnapshot {
    public final Stats xStats;
    public final Stats yStats;
    public final double sumOfProductsOfDeltas;

    public PairedStatsSnapshot(Stats xStats, Stats yStats, double sumOfProductsOfDeltas) {
        this.xStats = xStats;
        this.yStats = yStats;
        this.sumOfProductsOfDeltas = sumOfProductsOfDeltas;
    }

    public long count() {
        return xStats.count();
    }

    public Stats xStats() {
        return xStats;
    }

    public Stats yStats() {
        return yStats;
    }

    public double sumOfProductsOfDeltas() {
        return sumOfProductsOfDeltas;
    }
}
