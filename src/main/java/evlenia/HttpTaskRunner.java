package evlenia;

/** Runs one strategy-server request off the main thread and hands the answer to a Listener on the main thread. */
public final class HttpTaskRunner<T> {
    public final BaseRequest request;
    public final BaseParser<T> parser;

    public HttpTaskRunner(BaseRequest request, BaseParser<T> parser) {
        this.request = request;
        this.parser = parser;
    }

    public void execute(final Listener<T> listener) {
        ExecutorHolder.getExecutor().execute(() -> {
            final ParseResult<T> result = HttpExecutor.executeRequest(request, parser);
            MainThreadExecutor.INSTANCE.execute(() -> {
                if (result.status == 0) {
                    listener.onResult(result);
                } else {
                    listener.onFailure(result.status, null);
                }
            });
        });
    }
}
