package evlenia;

/** One signal of a source as a value: a success with its value, a failure with its error, or the end without a value. */
public final class Notification<T> {
    public final T value;
    public final Throwable error;

    private Notification(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static <T> Notification<T> empty() {
        return new Notification<T>(null, null);
    }

    public static <T> Notification<T> failure(Throwable error) {
        return new Notification<T>(null, error);
    }

    public static <T> Notification<T> success(T value) {
        return new Notification<T>(value, null);
    }

    @Override
    public String toString() {
        return error != null ? "Notification[failure: " + error + "]"
                : value != null ? "Notification[success: " + value + "]" : "Notification[empty]";
    }
}
