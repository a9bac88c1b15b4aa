/*
 * Handles a failed ad request by checking ResultCache under key 149. With no bucket there, or a
 * bucket with no listeners, it asks the shared BrowserLoader for a single load under the same key,
 * routed through a ForwardingCallback. With a bucket that has listeners, it launches a coroutine
 * on the IO dispatcher that hands that bucket to the original callback's onError, with the default
 * size and a bundle from BundleFactory. onLoaded cancels the shared loader, which the static
 * initializer creates once alongside the singleton.
 */
package evlenia;

import android.content.Context;
import android.os.Bundle;

public final class AdLoader9 implements AdHandler {

    @NonNullValue
    public static final AdLoader9 INSTANCE;

    @NonNullValue
    public static final BrowserLoader loaderService;

    @Override
    public void onFailed(@NonNullValue ScanCategory adRequest, @NonNullValue LoadCallback3 loadCallback) {
        // The wrapper passes every onLoad and onError call unchanged to loadCallback.
        LoadCallback3 forwardingCallback = new ForwardingCallback(loadCallback);
        BucketGroup bucket = ResultCache.INSTANCE.load(149);
        // Only a bucket with at least one listener takes the cached coroutine path; null and empty
        // both fall through to a fresh load.
        if (bucket == null || bucket.listeners.isEmpty()) {
            Context context = AppComponent.impl.getContext();
            // Without a context, this method returns without loading and without calling
            // loadCallback.
            if (context == null) {
                return;
            }
            BrowserLoader loader = loaderService;
            byte[] encoded = {125, 107, 115, 42, 106, 115, 119, 112, 106, 97, 108, 42, 127, 106, 122, 118, 113, 109, 122};
            // The request id 149 matches the cache key read above.
            loader.loadSingle(context, ByteStringDecoder.decoder.decode(encoded, new byte[]{30, 4}), adRequest, forwardingCallback, 149);
            return;
        }
        // A cached bucket exists: deliver it to the original callback from a coroutine
        CoroutineBuilders.launch$default(AppScope.INSTANCE.getScope(), CoroutineDispatchers.getIO(), null, new LoadAdContinuation(loadCallback, adRequest, bucket, null), 2, null);
    }

    @Override
    public void onLoaded(@NonNullValue ScanCategory adRequest) {
        // The loader is one static instance shared by every request, so this cancels it whatever
        // adRequest is passed.
        loaderService.cancel();
    }

    static {
        INSTANCE = new AdLoader9();
        // The false argument is fixed here for every use of the shared loader.
        loaderService = new BrowserLoader(false);
    }

    /**
     * Coroutine body for the cached path: it carries the callback, request and bucket that were
     * captured at launch.
     */
    public static final class LoadAdContinuation extends CoroutineImpl implements TwoArgFunction {
        public final LoadCallback3 $loadCallback;
        public final ScanCategory $adRequest;
        public final BucketGroup $bucket;

        @Override
        public Object invoke(Object object, Object object2) {
            // Each invoke builds a fresh instance bound to the given continuation and runs its
            // body at once.
            LoadAdContinuation cont = new LoadAdContinuation($loadCallback, $adRequest, $bucket, (SuspendContinuation) object2);
            return cont.invokeSuspend(UnitValue.INSTANCE);
        }

        @Override
        @NullableValue
        public final Object invokeSuspend(@NonNullValue Object $result) {
            // The returned marker is discarded; the body has no suspension point and finishes in
            // one step.
            SuspendMarkers.getCoroutineSuspended();
            // If the coroutine was resumed with a failure, this rethrows it before the callback is
            // reached.
            ResultChecks.throwOnFailure($result);
            this.$loadCallback.onError(this.$adRequest, AdSize.DEFAULT, this.$bucket, BundleFactory.INSTANCE.createBundle(true));
            return UnitValue.INSTANCE;
        }

        public LoadAdContinuation(LoadCallback3 distributor, ScanCategory uiOptions, BucketGroup loadAdCallback, SuspendContinuation<? super LoadAdContinuation> $completion) {
            // The arity of 2 matches the two-argument invoke above.
            super(2, (SuspendContinuation) $completion);
            this.$loadCallback = distributor;
            this.$adRequest = uiOptions;
            this.$bucket = loadAdCallback;
        }

        @Override
        @NonNullValue
        public final SuspendContinuation<UnitValue> create(@NullableValue Object value, @NonNullValue SuspendContinuation<?> $completion) {
            // Copies the three captured values into a new instance tied to $completion, so that
            // instance can run independently.
            SuspendContinuation<UnitValue> completion = (SuspendContinuation<UnitValue>) (SuspendContinuation) new LoadAdContinuation($loadCallback, $adRequest, $bucket, (SuspendContinuation) $completion);
            return completion;
        }
    }
    /**
     * A simple forwarding implementation of LoadCallback3.
     */
    public static final class ForwardingCallback extends LoadCallback3 {
        public final LoadCallback3 listener;

        public ForwardingCallback(LoadCallback3 listener) {
            this.listener = listener;
        }

        @Override
        public void onLoad(@NonNullValue ScanCategory adRequest, @NonNullValue AdSize adSize, int i, @NonNullValue String s, long l, @NullableValue Bundle bundle) {
            listener.onLoad(adRequest, adSize, i, s, l, bundle);
        }

        @Override
        public void onError(@NonNullValue ScanCategory adRequest, @NonNullValue AdSize adSize, @NullableValue BucketGroup bucketGroup, @NullableValue Bundle bundle) {
            listener.onError(adRequest, adSize, bucketGroup, bundle);
        }
    }
}
