package evlenia;

import kotlin.jvm.functions.Function1;

/** A handler run when a job is cancelled; invoke(cause) hands on to onCancel. */
public abstract class CancelHandlerBase implements Function1 {
    public abstract void onCancel(Throwable cause);
}
