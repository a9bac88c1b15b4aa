package evlenia;

/**
 * Argument checks of the ad-measurement set-up.
 */
public final class AdValidator {
    public static void require(Object value, String message) {
        if (value == null) throw new IllegalArgumentException(message);
    }
}
