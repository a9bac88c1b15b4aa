package evlenia;

/** The load-more part of a quick adapter: it keeps the adapter it serves. */
public class ResponseResult {
    public final QuickAdapterBase adapter;

    public ResponseResult(QuickAdapterBase adapter) {
        this.adapter = adapter;
    }
}
