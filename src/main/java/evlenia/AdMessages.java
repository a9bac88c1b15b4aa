package evlenia;

/**
 * Messages handed to the screens when an ad could not be shown.
 */
public final class AdMessages {

    public static String defaultMessage() {
        return "ad not shown";
    }
}
