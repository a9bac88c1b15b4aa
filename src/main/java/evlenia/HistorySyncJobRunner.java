/*
 * Responds to a failed request either by loading again or by reporting a cached group. onFailed
 * reads ResultCache key 138: with no group or an empty listener list it runs loadSingle on the
 * static loader with a HistorySyncJobCallback wrapper, otherwise it launches
 * HistorySyncJobRunnerSuspend on the IO dispatcher; onLoaded cancels that same loader.
 */
package evlenia;

import android.content.Context;

public final class HistorySyncJobRunner implements AdHandler {
    @NonNull
    public static final HistorySyncJobRunner INSTANCE = new HistorySyncJobRunner();
    @NonNull
    public static final BrowserLoader jobScheduler = new BrowserLoader(false);

    @Override
    public void onFailed(@NonNull ScanCategory request, @NonNull LoadCallback3 callback) {
        HistorySyncJobCallback wrapper = new HistorySyncJobCallback(callback);
        BucketGroup group = ResultCache.instance.load(138);
        if (group == null || group.listeners.isEmpty()) {
            Context context = AppComponent.impl.getContext();
            if (context == null) {
                // Without a context nothing is loaded and this call reports nothing to the
                // callback.
                return;
            }
        BrowserLoader loader = jobScheduler;
            byte[] empty = {};
            loader.loadSingle(context, ByteStrings.codec.decode(empty, new byte[]{}), request, wrapper, 138);
        } else {
            BuildersKt.launch(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new HistorySyncJobRunnerSuspend(callback, request, group, null), 2, null);
        }
    }

    @Override
    public void onLoaded(@NonNull ScanCategory request) {
        jobScheduler.cancel();
    }
}
