package evlenia;

/** The app's start, read on three clocks (Firebase's StartupTime); StartupTimeValue holds the values. */
public abstract class StartupTime {
    public abstract long getEpochMillis();

    public abstract long getElapsedRealtime();

    public abstract long getUptimeMillis();
}
