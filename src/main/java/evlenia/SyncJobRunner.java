/*
 * Responds to a failed request by loading again or by reporting a cached group. onFailed reads
 * ResultCache key 117: with no group or an empty listener list it runs loadSingle on the static
 * loader with a SyncJobCallback wrapper, otherwise it launches SyncJobRunnerSuspend on the IO
 * dispatcher; onLoaded cancels the loader.
 */
package evlenia;

import android.content.Context;

public final class SyncJobRunner implements AdHandler {
    @NonNull
    public static final SyncJobRunner INSTANCE = new SyncJobRunner();
    @NonNull
    public static final BrowserLoader jobScheduler = new BrowserLoader(false);

    @Override
    public void onFailed(@NonNull ScanCategory request, @NonNull LoadCallback3 callback) {
        SyncJobCallback wrapper = new SyncJobCallback(callback);
        BucketGroup group = ResultCache.instance.load(117);
        if (group == null || group.listeners.isEmpty()) {
            Context context = AppComponent.impl.getContext();
            if (context == null) {
                // Without a context nothing loads and this call never reaches the callback.
                return;
            }
        BrowserLoader loader = jobScheduler;
            byte[] empty = {};
            loader.loadSingle(context, ByteStringDecoder.decoder.decode(empty, new byte[]{}), request, wrapper, 117);
        } else {
            BuildersKt.launch(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new SyncJobRunnerSuspend(callback, request, group, null), 2, null);
        }
    }

    @Override
    public void onLoaded(@NonNull ScanCategory request) {
        jobScheduler.cancel();
    }
}
