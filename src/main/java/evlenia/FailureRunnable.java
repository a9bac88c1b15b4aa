package evlenia;

import kotlin.jvm.functions.Function0;

/** SessionTask's answer when no result of its session is kept (bucket 119): the load ends empty. */
public final class FailureRunnable implements Function0<Object> {
    public final LoadCallback3 callback;
    public final ScanCategory session;

    public FailureRunnable(LoadCallback3 callback, ScanCategory session) {
        this.callback = callback;
        this.session = session;
    }

    @Override
    public Object invoke() {
        callback.onError(session, AdSize.FORMAT_Q, null, BundleFactory.instance.boxBoolean(true));
        return VoidResult.INSTANCE;
    }
}
