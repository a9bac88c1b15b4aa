package evlenia;

public enum AdType {
    /**
     * Interstitial advertisement.
     */
    INTERSTITIAL,

    /**
     * Rewarded advertisement.
     */
    REWARDED,

    /**
     * Banner advertisement.
     */
    BANNER,

    /**
     * Native advertisement.
     */
    NATIVE;

    AdType() {
    }
}
