/*
 * Singleton AdHandler that handles a failed load for a category. If ResultCache holds a
 * BucketGroup under key 144 that has listeners, that group is reported to the listener as an error
 * on the main dispatcher. Otherwise the shared BrowserLoader is asked to load again, using a
 * wrapped listener. onLoaded cancels that loader.
 */
package evlenia;

import android.content.Context;

public final class DataSyncer implements AdHandler {
    @NonNull
    public static final DataSyncer INSTANCE = new DataSyncer();

    @NonNull
    public static final BrowserLoader store = new BrowserLoader(false);

    @Override
    public void onFailed(@NonNull ScanCategory category, @NonNull LoadCallback3 listener) {
        LoadCallback3 requestL = new BannerLoadCallback(listener);
        BucketGroup rqcp = ResultCache.instance.load(144);

        if (rqcp != null) {
            if (!rqcp.listeners.isEmpty()) {
                // The cached group is reported on the main dispatcher, and no new load is started.
                CoroutineBuilders.launch$default(AppScope.INSTANCE.getScope(), CoroutineDispatchers.getMain(), null, new BannerLoadContinuation(listener, category, rqcp, null), 2, null);
                return;
            }
        }

        Context ctx = AppComponent.impl.getContext();
        // With no context, no load is started and the listener gets no call at all.
        if (ctx == null) {
            return;
        }

        byte[] array$iv$iv = new byte[0];

        BrowserLoader store = DataSyncer.store;
        byte[] bytes = new byte[] {-97, 83};
        String decoded$iv = ByteStringDecoder.decoder.decode(array$iv$iv, bytes);
        store.loadSingle(ctx, decoded$iv, category, requestL, 144);
    }

    @Override
    public void onLoaded(@NonNull ScanCategory category) {
        DataSyncer.store.cancel();
    }
}
