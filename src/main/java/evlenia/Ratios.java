package evlenia;

public final class Ratios {

    // Returns c / n capped at 1, or 0 when either value is not positive.
    public static float ratio(int c, int n) {
        if (n > 0 && c > 0) {
            float f = (float) c / n;
            return f > 1 ? 1 : f;
        }
        return 0;
    }
}
