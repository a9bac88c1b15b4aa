package evlenia;

@InternalApi
public interface ExceptionHandler {

    void handleException(Throwable throwable, ExecutionContext context);

}
