package evlenia;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

public class ErrorAwareSubscriber extends CoroutineBase<Unit> {

    public ErrorAwareSubscriber(@NotNullable CoroutineContext context, boolean parentHandle) {
        super(context, true, parentHandle);
    }

    @Override
    public boolean handleJobException(@NotNullable Throwable throwable) {
        // The exception is passed to the context's handler. Returning true reports it as handled.
        CoroutineExceptions.handle(getContext(), throwable);
        return true;
    }

}
