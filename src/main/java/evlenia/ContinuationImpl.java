/*
 * Runs a scoped coroutine on behalf of a caller's continuation and hands the coroutine's final
 * state back to that caller. AbstractCoroutine drives the lifecycle and calls afterCompletion or
 * afterResume. Each hook converts the completion state into a Result with recoverResult and
 * resumes the wrapped continuation.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

public class ContinuationImpl<T> extends AbstractCoroutine<T> implements CoroutineStackFrame {
  
  @Embedded
  @NotNull
  public final Continuation<T> continuation;
  
  @Override
  @Nullable
  public final CoroutineStackFrame getCallerFrame() {
    // Exposes the caller as the next stack frame only when it implements CoroutineStackFrame;
    // otherwise the chain ends here.
    Continuation<T> continuation = this.continuation;
    return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
  }
  
  public ContinuationImpl(@NotNull CoroutineContext context, @NotNull Continuation<? super T> continuation) {
    // The two true flags ask AbstractCoroutine to initialise the parent job and start active.
    super(context, true, true);
    this.continuation = (Continuation<T>) continuation;
  }
  
  @Override
  @Nullable
  public final StackTraceElement getStackTraceElement() {
    return null;
  }
  
  @Override
  public final boolean isScopedCoroutine() {
    return true;
  }
  
  @Override
  public void afterCompletion(@Nullable Object result) {
    // Resumes the caller through its intercepted continuation, so the result is delivered on the
    // caller's dispatcher with cancellation honoured.
    DispatchedContinuationKt.resumeCancellableWith(CoroutineBuilders.intercepted(this.continuation),
            CompletionStateKt.recoverResult(result, this.continuation));
  }
  
  @Override
  public void afterResume(@Nullable Object result) {
    // Resumes the caller directly on the current thread, without going back through a dispatcher.
    Continuation<T> continuation = this.continuation;
    continuation.resumeWith(CompletionStateKt.recoverResult(result, continuation));
  }
}
