package evlenia;

/**
 * A counter used for code coverage.
 **/
public interface Counter {

  public static final int TOTAL = 3;

  public static final int FULLY_COVERED = 2;

  public static final int PARTLY_COVERED = 1;

  public static final int NOT_COVERED = 0;

  public static enum CounterType {
    TOTALCOUNT, MISSEDCOUNT, COVEREDCOUNT, MISSEDRATIO, COVEREDRATIO;
  }

  /**
   *
   * @return The total number of instances represented by this counter.
   */
  public abstract int getTotalCount();

  /**
   *
   * @return The number of missed instances represented by this counter.
   */
  public abstract int getMissedCount();

  /**
   *
   * @return The number of covered instances represented by this counter.
   */
  public abstract int getCoveredCount();

  /**
   *
   * @return The ratio of missed instances relative to the total count.
   */
  public abstract double getMissedRatio();

  /**
   *
   * @return The ratio of covered instances relative to the total count
   */
  public abstract double getCoveredRatio();

  /**
   *
   * @return The status of the covered metrics
   */
  public abstract int getStatus();

  /**
   * Returns the value for the given counter type.
   * @param counterType the value to return
   * @return the value of that type
   */
  public abstract double getRatio(Counter.CounterType counterType);
}
