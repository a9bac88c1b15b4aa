/*
 * Responds to a failed request by loading again or by reporting a cached group. onFailed reads
 * ResultCache key 116: with no group or no listeners it runs loadSingle on the static loader with
 * a ProfileSyncJobCallback wrapper, otherwise it launches ProfileSyncJobRunnerSuspend on the IO
 * dispatcher; onLoaded cancels that same loader.
 */
package evlenia;

import android.content.Context;

public final class ProfileSyncJobRunner implements AdHandler {
    @NonNull
    public static final ProfileSyncJobRunner INSTANCE = new ProfileSyncJobRunner();
    @NonNull
    public static final BrowserLoader jobScheduler = new BrowserLoader(false);

    @Override
    public void onFailed(@NonNull ScanCategory request, @NonNull LoadCallback3 callback) {
        ProfileSyncJobCallback wrapper = new ProfileSyncJobCallback(callback);
        BucketGroup group = ResultCache.instance.load(116);
        if (group == null || group.listeners.isEmpty()) {
            Context context = AppComponent.impl.getContext();
            if (context == null) {
                // With no context available, nothing is loaded and this call never reaches the
                // callback.
                return;
            }
        BrowserLoader loader = jobScheduler;
            byte[] empty = {};
            loader.loadSingle(context, ByteStringDecoder.decoder.decode(empty, new byte[]{}), request, wrapper, 116);
        } else {
            BuildersKt.launch(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new ProfileSyncJobRunnerSuspend(callback, request, group, null), 2, null);
        }
    }

    @Override
    public void onLoaded(@NonNull ScanCategory request) {
        jobScheduler.cancel();
    }
}
