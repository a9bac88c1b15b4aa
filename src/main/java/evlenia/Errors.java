package evlenia;

/** Common exceptions. */
public final class Errors {
    private Errors() {}

    public static UnsupportedOperationException unsupported(String method) {
        return new UnsupportedOperationException("Operation not supported: " + method + "()");
    }
}
