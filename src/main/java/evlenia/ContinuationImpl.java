package evlenia;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

public class ContinuationImpl<T> extends BaseContinuation<T> implements ContinuationFrame {
  
  @Embedded
  @NotNull
  public final Continuation<T> continuation;
  
  @Override
  @Nullable
  public final ContinuationFrame getCallerFrame() {
    Continuation<T> continuation = this.continuation;
    return continuation instanceof ContinuationFrame ? (ContinuationFrame) continuation : null;
  }
  
  public ContinuationImpl(@NotNull CoroutineContext context, @NotNull Continuation<? super T> continuation) {
    super(context, true, true);
    this.continuation = (Continuation<T>) continuation;
  }
  
  @Override
  @Nullable
  public final StackTraceElement getStackTraceElement() {
    return null;
  }
  
  @Override
  public final boolean shouldDispatch() {
    return true;
  }
  
  @Override
  public void resume(@Nullable Object result) {
    Continuation<T> continuation = this.continuation;
    continuation.resumeWith(Results.wrap(result, continuation));
  }
  
  @Override
  public void dispatchResume(@Nullable Object result) {
    DispatchedContinuations.resumeCancellableWith(CoroutineBuilders.intercepted(this.continuation),
            Results.wrap(result, this.continuation), null, 2, null);
  }
}
