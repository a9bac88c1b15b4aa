/*
 * A singleton ad handler that tracks in a static flag whether the last load succeeded. On failure
 * it looks up cache entry 119. If a bucket is cached, it reports it through a RunTaskContinuation
 * launched on the IO dispatcher in the app scope. Otherwise it hands a FailureRunnable to
 * Dispatchers.io.
 */
package evlenia;

import androidx.annotation.NonNull;

public final class SessionTask implements AdHandler {
    @NonNull
    public static final SessionTask INSTANCE = new SessionTask();
    /**
     * True after onLoaded and false after onFailed, so it reflects whichever of the two was called
     * last.
     */
    public static boolean active;

    @Override
    public void onFailed(@NonNull final ScanCategory session, @NonNull final LoadCallback3 callback) {
        active = false;
        final BucketGroup result = ResultCache.instance.load(119);
        if (result == null) {
            final byte[] data = {};
            Dispatchers.io(false, false, null, StringDecoder.decoder.decode(data, new byte[]{11, 85}), 0, new FailureRunnable(callback, session), 23, null);
        } else {
            CoroutineBuilders.launch$default(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new RunTaskContinuation(callback, session, result, null), 2, null);
        }
    }

    @Override
    public void onLoaded(@NonNull final ScanCategory session) {
        active = true;
    }
}
