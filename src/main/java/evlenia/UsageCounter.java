package evlenia;

/** How often each limited thing has been used in this run (the security policies compare it with their limits). */
public final class UsageCounter {
    public static final UsageCounter instance = new UsageCounter();

    public int readyCount;

    public static UsageCounter getInstance() {
        return instance;
    }

    public int getReadyCount() {
        return readyCount;
    }
}
