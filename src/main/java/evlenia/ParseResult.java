package evlenia;

/** What a strategy-server parser gives back: the parsed data, and 0 or the request's failure (-1 no answer, -2 HTTP error, with its message). */
public class ParseResult<T> {
    public final T data;
    public final int status;
    public String message;

    public ParseResult(T data) {
        this(data, 0);
    }

    public ParseResult(T data, int status) {
        this.data = data;
        this.status = status;
    }

    public ParseResult(int status, String message) {
        this(null, status);
        this.message = message;
    }
}
