/*
 * Handles interstitial load requests through one shared singleton and one shared BrowserLoader.
 * onFailed first checks ResultCache under key 131. With no usable cached entry it starts a fresh
 * load through bannerHelper with a forwarding callback. Otherwise it launches a coroutine that
 * reports the cached entry to the caller. onLoaded cancels whatever bannerHelper is doing, so the
 * two methods act on the same loader state.
 */
package evlenia;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class InterstitialLoader2 implements AdHandler {

    @NonNull
    public static final InterstitialLoader2 instance = new InterstitialLoader2();
    @NonNull
    public static final BrowserLoader bannerHelper = new BrowserLoader(false);

    /**
     * Wraps a caller's LoadCallback3 and passes both onLoad and onError through with their
     * arguments unchanged.
     */
    public static final class ForwardingAdCallback extends LoadCallback3 {

        public final LoadCallback3 callback;

        public ForwardingAdCallback(LoadCallback3 callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onLoad(
                @NonNull ScanCategory request,
                @NonNull AdSize format,
                int adapterType,
                @NonNull String adNetwork,
                long duration,
                @Nullable Bundle extras
        ) {
            callback.onLoad(request, format, adapterType, adNetwork, duration, extras);
        }

        @Override
        public void onError(
                @NonNull ScanCategory request,
                @NonNull AdSize format,
                @Nullable BucketGroup error,
                @Nullable Bundle extras
        ) {
            callback.onError(request, format, error, extras);
        }

    }

    @Override
    public void onFailed(@NonNull ScanCategory request, @NonNull LoadCallback3 callback) {
        final ForwardingAdCallback forwardCallback = new ForwardingAdCallback(callback);
        final BucketGroup key = ResultCache.instance.load(131);
        // A cached entry counts only when it exists and has at least one listener; a null or
        // listener-free entry falls through to a fresh load.
        if (key == null || key.listeners.isEmpty()) {
            final Context context = AppComponent.impl.getContext();
            // Without an application context no load is started and the callback is never invoked.
            if (context == null) return;
            bannerHelper.loadSingle(context, ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-124, -100}), request, forwardCallback, 131);

        } else {
            // The cached entry is delivered on the default dispatcher inside the application-wide
            // scope, not on the caller's thread.
            BuildersKt.launch(AppScope.INSTANCE.getScope(), Dispatchers.getDefault(), null, new LoadInterstitialContinuation(callback, request, key, null), 2, null);
        }
    }

    @Override
    public void onLoaded(@NonNull ScanCategory request) {
        bannerHelper.cancel();
    }

    // Delivers the cached result to the callback from a coroutine.
    public static final class LoadInterstitialContinuation extends CoroutineImpl implements Function2 {

        public final LoadCallback3 callback;
        public final ScanCategory request;
        public final BucketGroup response;

        @Override
        public Object invoke(Object o, Object o1) {
            CoroutineScope scope = (CoroutineScope) o;
            Continuation continuation = (Continuation) o1;
            // Runs a new instance bound to the given continuation right away, reusing the captured
            // callback, request and response.
            return new LoadInterstitialContinuation(callback, request, response, continuation).invokeSuspend(Unit.INSTANCE);
        }

        public LoadInterstitialContinuation(LoadCallback3 callback, ScanCategory request, BucketGroup response, Continuation<? super LoadInterstitialContinuation> continuation) {
            super(2, continuation);
            this.callback = callback;
            this.request = request;
            this.response = response;
        }

        @Nullable
        @Override
        public final Object invokeSuspend(@NonNull Object $result) {
            CoroutineMarkers.suspended();
            // Rethrows if the incoming result carries a failure, so the callback is reached only
            // after a successful resumption.
            ResultKt.throwOnFailure($result);
            // The cached BucketGroup reaches the caller through onError, with the interstitial
            // size and a bundle from BundleFactory.create(true).
            this.callback.onError(this.request, AdSize.INTERSTITIAL, this.response, BundleFactory.INSTANCE.create(true));
            return Unit.INSTANCE;
        }

        @NonNull
        @Override
        public final Continuation<Unit> create(@Nullable Object value, @NonNull Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new LoadInterstitialContinuation(this.callback, this.request, this.response, (Continuation) continuation);
        }

    }

}
