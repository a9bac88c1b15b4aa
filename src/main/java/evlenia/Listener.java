package evlenia;

/** The answer of a strategy-server request run by HttpTaskRunner, on the main thread. */
public interface Listener<T> {
    void onResult(ParseResult<T> result);

    void onFailure(int code, Throwable error);
}
