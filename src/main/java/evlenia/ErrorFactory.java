package evlenia;

/**
 * Makes the errors the ad providers report: a code, a label and a message.
 */
public final class ErrorFactory {
    public static NamedValue2 create(String code) {
        return new NamedValue2(code, "");
    }

    public static NamedValue2 create(String code, String label, String message) {
        return new NamedValue2(code, label, message, null);
    }

    public static NamedValue2 fromMessage(String message) {
        return new NamedValue2("", "", message, null);
    }
}
