package evlenia;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Launches background coroutines, some of which wait for the Browser to be ready
 * before logging events.
 * <p>
 * This object also contains a helper class that polls for Browser readiness until a timeout.
 */
public final class DelayScheduler {
    /**
     * Timeout waiter used to poll for Browser readiness within a timeout.
     */
    @NotNull
    public static final TimeoutWaiter timeoutWaiter = new TimeoutWaiter();
    /**
     * Logger for scheduled events.
     */
    @NotNull
    public static final EventSink logger = new FirebaseEventLogger();

    @Keep
    public static void launchDelayedNotice() {
        SilentExceptionHandler launchNoticeHandler = new SilentExceptionHandler(ExceptionHandler2.handler);
        BuildersKt.launch(DispatcherProvider.scopeFor(CoroutineScopeKt.createScopeWithDefaults(null, 1, null).plus(launchNoticeHandler)),
                null, null, new DelayedNoticeCoroutine(null), 3, null);
    }

    @Keep
    public static void launchDelayedCheck() {
        SilentExceptionHandler handler = new SilentExceptionHandler(ExceptionHandler2.handler);
        BuildersKt.launch(DispatcherProvider.scopeFor(CoroutineScopeKt.createScopeWithDefaults(null, 1, null).plus(handler)),
                null, null, new DelayedCheck(null), 3, null);
    }

    @Keep
    public static void launchDelayedTask() {
        SilentExceptionHandler taskHandler = new SilentExceptionHandler(ExceptionHandler2.handler);
        BuildersKt.launch(DispatcherProvider.scopeFor(CoroutineScopeKt.createScopeWithDefaults(null, 1, null).plus(taskHandler)),
                null, null, new DelayedCheck(null), 3, null);
    }

    @Keep
    public static void launchMessage(@Nullable String message) {
        SilentExceptionHandler handler = new SilentExceptionHandler(ExceptionHandler2.handler);
        BuildersKt.launch(DispatcherProvider.scopeFor(CoroutineScopeKt.createScopeWithDefaults(null, 1, null).plus(handler)),
                null, null, new LaunchMessageCoroutine(message, null), 3, null);
    }

    @Keep
    public static void launchDelayedPrompt() {
        boolean shouldPrompt = System.currentTimeMillis() - AppManager.lastLaunchTime <= 10000L;
        if (shouldPrompt) {
            SilentExceptionHandler promptHandler = new SilentExceptionHandler(ExceptionHandler2.handler);
            BuildersKt.launch(DispatcherProvider.scopeFor(CoroutineScopeKt.createScopeWithDefaults(null, 1, null).plus(promptHandler)),
                    null, null, new DelayedPromptCoroutine(null), 3, null);
        }
    }

    /**
     * Polls the Browser readiness state until ready or timeout is reached.
     */
    public static final class TimeoutWaiter {
        /**
         * Waits for the Browser to be ready and initialized, or until timeout elapses.
         * <p>
         * This suspending function polls the Browser readiness every 500 milliseconds
         * until it is ready and initialized, or until the specified timeout is reached.
         *
         * @param timeoutMs the maximum amount of time to wait in milliseconds
         * @return true if the Browser was ready before timeout, false otherwise
         */
        public final Object awaitWithTimeout(long timeoutMs,
                                             Continuation<? super Boolean> continuation) {
            final class TimeoutWaiterContinuation extends AbstractContinuation {
                public Object readyRef;
                public Object result;
                public int label;

                public TimeoutWaiterContinuation(Continuation completion) {
                    super(completion);
                }

                @Override
                @Nullable
                public final Object invokeSuspend(@NotNull Object result) {
                    this.result = result;
                    this.label |= Integer.MIN_VALUE;
                    return TimeoutWaiter.this.awaitWithTimeout(0L, this);
                }
            }
            TimeoutWaiterContinuation waiterCont;
            if ((Object) continuation instanceof TimeoutWaiterContinuation) {
                waiterCont = (TimeoutWaiterContinuation) (Object) continuation;
                if ((waiterCont.label & Integer.MIN_VALUE) != 0) {
                    waiterCont.label -= Integer.MIN_VALUE;
                } else {
                    waiterCont = new TimeoutWaiterContinuation(continuation);
                }
            } else {
                waiterCont = new TimeoutWaiterContinuation(continuation);
            }

            final Object result = waiterCont.result;
            final Object coroutineSuspended = CoroutineSingletons.coroutineSuspended();
            Ref.BooleanRef isReadyState;
            switch (waiterCont.label) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    // Begin polling for readiness
                    isReadyState = new Ref.BooleanRef();
                    isReadyState.element = Browser.isReady() && AppManager.application != null;

                    final CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    final TimeoutPoller poller = new TimeoutPoller(timeoutMs, isReadyState, 500L, null);
                    waiterCont.readyRef = isReadyState;
                    waiterCont.label = 1;

                    if (BuildersKt.withContext(dispatcher, poller, waiterCont) == coroutineSuspended) return coroutineSuspended;
                    break;
                }
                case 1: {
                    isReadyState = (Ref.BooleanRef) waiterCont.readyRef;
                    ResultKt.throwOnFailure(result);
                    break;
                }
                default: {
                    String message = StringCodec.decoder.decode(new byte[]{}, new byte[]{});
                    throw new IllegalStateException(message);
                }
            }
            return Boxing.boxBoolean(isReadyState.element);
        }
    }
}
