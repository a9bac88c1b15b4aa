/*
 * A singleton AdHandler that, on failure, either continues from cached results or starts a fresh
 * load through one shared BrowserLoader. onFailed looks up entry 132 in ResultCache. If that entry
 * has listeners, a RewardLoadContinuation is launched on the IO dispatcher in the app scope.
 * Otherwise the loader runs with the app context and a ForwardingCallback wrapped around
 * onComplete. onLoaded cancels the shared loader.
 */
package evlenia;

import android.content.Context;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.annotations.NotNull;

public final class RewardLoader implements AdHandler {
    @NotNull
    public static final BrowserLoader adLoader;
    @NotNull
    public static final RewardLoader INSTANCE = new RewardLoader();

    @Override
    public void onFailed(@NotNull final ScanCategory viewModel, @NotNull final LoadCallback3 onComplete) {
        ForwardingCallback adDialogFragment;
        ResultCache cache;
        BucketGroup resolved;
        adDialogFragment = new ForwardingCallback(onComplete);
        cache = ResultCache.instance;
        resolved = cache.load(132);
        boolean shouldDisplay = resolved != null && !resolved.listeners.isEmpty();

        if (!shouldDisplay) {
            Context host = AppComponent.impl.getContext();
            // Without an app context nothing is loaded, and onComplete is not called from here.
            if (host == null) {
                return;
            } else {
                StringDecoder3 codec = ByteStringDecoder.decoder;
                adLoader.load(host, new String[]{codec.decode(new byte[]{}, new byte[]{}), codec.decode(new byte[]{}, new byte[]{})}, viewModel, adDialogFragment, 132);
            }
        } else {
            BuildersKt.launch$default(AppScope.INSTANCE.getScope(), Dispatchers.getIO(), null, new RewardLoadContinuation(onComplete, viewModel, resolved, null), 2, null);
        }
    }

    @Override
    public void onLoaded(@NotNull final ScanCategory viewModel) {
        adLoader.cancel();
    }

    static {
        adLoader = new BrowserLoader(false);
    }
}
