/*
 * Coroutine that owns a channel and serves as its ActorScope, so the channel's fate follows the
 * coroutine's lifecycle. When the coroutine starts cancelling, the channel is cancelled with a
 * CancellationException built from the cause. Failures the job cannot hand to a parent go to the
 * context's exception handler.
 */
package evlenia;

import kotlin.coroutines.CoroutineContext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ActorScope;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;

public class CancellableDeferred<E> extends ChannelCoroutine<E> implements ActorScope<E> {

  public CancellableDeferred(
      @NonNull CoroutineContext scope,
      @NonNull Channel<E> legacy,
      boolean mediator) {
    // The false stops the superclass from attaching to a parent; the next line attaches to the Job
    // taken from the context instead, and mediator is passed as the superclass's active flag.
    super(scope, legacy, false, mediator);
    initParentJob(scope.get(Job.Key));
  }

  @Override
  public void onCancelling(@Nullable Throwable exception) {
    Channel<E> handle = get_channel();
    CancellationException error = null;
    if (exception != null) {
      // A CancellationException cause is reused; any other cause is wrapped with this class's
      // simple name and the original kept as its cause; a null cause cancels the channel with
      // null.
      if (exception instanceof CancellationException) error = (CancellationException) exception;
      if (error == null) {
        error =
            ExceptionsKt.CancellationException(
                DebugStringsKt.getClassSimpleName(this) + " was cancelled", exception);
      }
    }
    handle.cancel(error);
  }

  @Override
  public boolean handleJobException(@NonNull Throwable throwable) {
    CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), throwable);
    // Returning true marks the exception as handled here.
    return true;
  }
}
