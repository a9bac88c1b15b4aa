package evlenia;

/** The clock a metered stream reads its end time from. */
public class Timestamp3 {
    public long now() {
        return System.currentTimeMillis();
    }
}
