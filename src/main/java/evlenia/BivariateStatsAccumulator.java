package evlenia;

import com.google.common.math.Stats;
import com.google.common.primitives.Doubles;

/** A bivariate statistics implementation that is not thread-safe. */
@NotThreadSafe
@Experimental
@PlatformDependent
public final class BivariateStatsAccumulator {

  /**
   * Creates an empty instance whose {@code count} is {@code 0}.
   */
  public BivariateStatsAccumulator() {}

  /**
   * Returns the number of value pairs in the dataset.
   */
  public long count() {
    return xStats.count();
  }

  /**
   * Returns summary statistics of the x values in the dataset.
   */
  public Stats getXStats() {
    return xStats.snapshot();
  }

  /**
   * Returns summary statistics of the y values in the dataset.
   */
  public Stats getYStats() {
    return yStats.snapshot();
  }

  /**
   * Adds a pair of (x, y) values to the dataset.
   */
  public void increment(double x, double y) {
    xStats.add(x);
    if (Doubles.isFinite(x) && Doubles.isFinite(y)) {
      if (xStats.count() > 1) {
        comoment += (x - xStats.mean()) * (y - yStats.mean());
      }
    } else {
      comoment = Double.NaN;
    }
    yStats.add(y);
  }

  /**
   * Adds all values in the specified {@code PairedStatsSnapshot} to this instance.
   */
  public void increment(PairedStatsSnapshot other) {
    if (other.count() == 0) {
      return;
    }

    xStats.addAll(other.xStats());
    if (yStats.count() == 0L) {
      comoment = other.sumOfProductsOfDeltas();
    } else {
      comoment +=
          other.sumOfProductsOfDeltas()
              + (other.xStats().mean() - xStats.mean())
                  * (other.yStats().mean() - yStats.mean())
                  * other.count();
    }

    yStats.addAll(other.yStats());
  }

  /**
   * Returns a snapshot of the summary statistics.
   */
  public PairedStatsSnapshot getSummary() {
    return new PairedStatsSnapshot(xStats.snapshot(), yStats.snapshot(), comoment);
  }

  /**
   * Returns the sample covariance of the values that have been added.
   *
   * <p>This is undefined for fewer than two values.
   */
  public final double sampleCovariance() {
    Checks.checkState(count() > 1);
    return comoment / (count() - 1);
  }

  /**
   * Returns the population covariance of the values that have been added.
   *
   * <p>This is undefined for empty datasets.
   */
  public double getPopulationCovariance() {
    Checks.checkState(count() != 0);
    return comoment / count();
  }

  /**
   * Returns the least-squares linear regression of the values that have been added.
   *
   * <p>This is undefined for fewer than two values.
   */
  public final LinearFunction fit() {
    Checks.checkState(count() > 1);
    if (Double.isNaN(comoment)) {
      return LinearFunction.empty();
    } else if (xStats.sumOfSquaresOfDeltas() > 0.0) {
      if (yStats.sumOfSquaresOfDeltas() > 0.0) {
        return LinearFunction.through(xStats.mean(), yStats.mean())
            .withSlope(comoment / xStats.sumOfSquaresOfDeltas());
      } else {
        return LinearFunction.horizontal(yStats.mean());
      }
    } else {
      Checks.checkState(yStats.sumOfSquaresOfDeltas() > 0.0);
      return LinearFunction.vertical(xStats.mean());
    }
  }

  /**
   * Returns the Pearson's or product-moment correlation coefficient of the values that have
   * been added:
   *
   * {@code correlation = sum((x[i] - mean(x)) * (y[i] - mean(y))) /
   * (sqrt(sum((x[i] - mean(x))^2)) * sqrt(sum((y[i] - mean(y))^2)))}
   *
   * <p>This is undefined for fewer than two values.
   */
  public final double correlation() {
    Checks.checkState(count() > 1);

    if (Double.isNaN(comoment)) {
      return Double.NaN;
    }

    double xSumOfSquaredDeltas = xStats.sumOfSquaresOfDeltas();
    double ySumOfSquaredDeltas = yStats.sumOfSquaresOfDeltas();
    Checks.checkState(xSumOfSquaredDeltas > 0.0);
    Checks.checkState(ySumOfSquaredDeltas > 0.0);
    double productOfSumsOfSquaredDeltas =
        positiveOrMin(xSumOfSquaredDeltas * ySumOfSquaredDeltas);

    return clamp(comoment / Math.sqrt(productOfSumsOfSquaredDeltas));
  }

  public static double clamp(double r) {
    // Keeps the coefficient within [-1.0, 1.0].
    return Doubles.constrainToRange(r, -1.0, 1.0);
  }

  public final double positiveOrMin(double d) {
    return d > 0.0 ? d : Double.MIN_VALUE;
  }

  public final RunningStats xStats = new RunningStats();
  public final RunningStats yStats = new RunningStats();
  public double comoment = 0.0;
}
