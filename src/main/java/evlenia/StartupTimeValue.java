/*
 * Holds one set of startup readings from three clocks as an immutable value, with equality and
 * hashing built from all three readings.
 */
package evlenia;

/**
 * Immutable startup times taken on three clocks: wall clock, elapsed realtime and uptime.
 */
public final class StartupTimeValue extends StartupTime {
  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTimeValue(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StartupTime is compared through its getters, so another implementation with the same
    // three readings counts as equal.
    if (o instanceof StartupTime) {
      StartupTime that = (StartupTime) o;
      return epochMillis == that.getEpochMillis()
          && elapsedRealtime == that.getElapsedRealtime()
          && uptimeMillis == that.getUptimeMillis();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Each long is folded to an int by xoring its high half into its low half; for epochMillis
    // 4294967301 the halves are 1 and 5, giving 4.
    h ^= (int) (epochMillis ^ (epochMillis >>> 32));
    // Multiplying between fields makes the result depend on field order.
    h *= 1000003;
    h ^= (int) (elapsedRealtime ^ (elapsedRealtime >>> 32));
    h *= 1000003;
    h ^= (int) (uptimeMillis ^ (uptimeMillis >>> 32));
    return h;
  }

  @Override
  public long getEpochMillis() {
    return epochMillis;
  }

  @Override
  public long getElapsedRealtime() {
    return elapsedRealtime;
  }

  @Override
  public String toString() {
    return "StartupTime{epochMillis=" + epochMillis + ", elapsedRealtime=" + elapsedRealtime
        + ", uptimeMillis=" + uptimeMillis + "}";
  }

  @Override
  public long getUptimeMillis() {
    return uptimeMillis;
  }
}
