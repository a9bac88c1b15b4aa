/*
 * Runs as the suspending body that TimeoutWaiter passes to withContext: it writes the latest
 * readiness into the Ref.BooleanRef shared with the caller, who reads the outcome from that
 * reference, since the body completes with Unit. label and remainingMs carry the loop position and
 * the remaining budget across suspensions.
 */
package evlenia;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Ref;

/**
 * Re-checks Browser readiness every interval until it is ready or the timeout is used up.
 */
public final class TimeoutPoller extends SuspendLambda implements Function2 {
  /**
   * Budget left when suspended, restored in case 1 because the local variable does not survive a
   * suspension.
   */
  public long remainingMs;
  public int label;
  public final long timeoutMs;
  public final Ref.BooleanRef ready;
  public final long intervalMs;

  public TimeoutPoller(long timeoutMs, Ref.BooleanRef ready, long intervalMs, Continuation<? super TimeoutPoller> completion) {
    super(2, (Continuation) completion);
    this.timeoutMs = timeoutMs;
    this.ready = ready;
    this.intervalMs = intervalMs;
  }

  @Override
  public Object invoke(Object receiver, Object completion) {
    CoroutineScope scope = (CoroutineScope) receiver;
    Continuation continuation = (Continuation) completion;
    // The new instance shares timeoutMs, ready and intervalMs while label and remainingMs start
    // fresh; the scope is unused.
    return new TimeoutPoller(this.timeoutMs, this.ready, this.intervalMs, continuation).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  @Nullable
  public final Object invokeSuspend(@NotNull Object it) {
    Object coroutineSuspended = CoroutineSingletons.coroutineSuspended();
    long remaining;
    switch(this.label) {
      case 0:
        ResultKt.throwOnFailure(it);
        remaining = this.timeoutMs;
        // Returns at once, with no delay, if readiness was already seen or the timeout is zero or
        // negative.
        if (this.ready.element || remaining <= 0L) {
          return Unit.INSTANCE;
        }

        long delayMs = this.intervalMs;
        this.remainingMs = remaining;
        this.label = 1;
        if (Delay.delay(delayMs, this) == coroutineSuspended) {
          return coroutineSuspended;
        }
        break;
      case 1:
        remaining = this.remainingMs;
        ResultKt.throwOnFailure(it);
        break;
      default:
        throw new IllegalStateException(StringCodec.decoder.decode(new byte[]{}, new byte[]{}));
    }

    while(true) {
      this.ready.element = Browser.isReady() && AppManager.application != null;
      // Each pass charges one interval against the budget: with timeoutMs 10000 and intervalMs
      // 500, readiness is rechecked at most 20 times, about every 500 ms.
      remaining -= this.intervalMs;
      // The flag is tested before the budget, so readiness found on the last pass still counts.
      if (this.ready.element || remaining <= 0L) {
        return Unit.INSTANCE;
      }

      long nextDelayMs = this.intervalMs;
      this.remainingMs = remaining;
      this.label = 1;
      if (Delay.delay(nextDelayMs, this) == coroutineSuspended) {
        return coroutineSuspended;
      }
    }
  }

  @Override
  @NotNull
  public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new TimeoutPoller(this.timeoutMs, this.ready, this.intervalMs, (Continuation) completion);
  }
}
