package evlenia;

import kotlin.coroutines.CoroutineContext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public class CancellableDeferred<E> extends AbstractJob<E> implements Deferred<E> {

  public CancellableDeferred(
      @NonNull CoroutineContext scope,
      @NonNull Continuation<E> legacy,
      boolean mediator) {
    super(scope, legacy, false, mediator);
    initParentJob(scope.get(Jobs.Key));
  }

  @Override
  public void onCancelled(@Nullable Throwable exception) {
    ResultHolder handle = getResultHolder();
    CancellationException error = null;
    if (exception != null) {
      if (exception instanceof CancellationException) error = (CancellationException) exception;
      if (error == null) {
        error =
            CancellationExceptions.create(
                ClassUtils.getSimpleClassName(this) + " was cancelled", exception);
      }
    }
    handle.cancel(error);
  }

  @Override
  public boolean handleJobException(@NonNull Throwable throwable) {
    CoroutineExceptionHandlers.handleUncaught(getContext(), throwable);
    return true;
  }
}
