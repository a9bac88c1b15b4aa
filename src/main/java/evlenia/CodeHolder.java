package evlenia;

/** Codes of the push notification channels (NotificationConfig). */
public final class CodeHolder {
    public enum Code { DEFAULT }
}
