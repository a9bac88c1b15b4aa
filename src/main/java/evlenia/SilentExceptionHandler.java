package evlenia;

public final class SilentExceptionHandler extends ContextElement implements ExceptionHandler2 {
  @Override
  public void handleException(@NonNull CancellableContinuation context, @NonNull Throwable exception) {
    // silent handler
  }

  public SilentExceptionHandler(CancellableContinuation.ContextKey key) {
    super(key);
  }
}
