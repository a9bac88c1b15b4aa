/*
 * Passes both load and error callbacks straight to the wrapped LoadCallback3 with the same
 * arguments, so for these two events it behaves exactly like the delegate while being a separate
 * object.
 */
package evlenia;

import android.os.Bundle;

public final class ForwardingAdListener extends LoadCallback3 {

    public final LoadCallback3 delegate;

    public ForwardingAdListener(LoadCallback3 loadCallback) {
        delegate = loadCallback;
    }

    @Override
    public void onLoad(@NotNull ScanCategory request, @NotNull AdSize slot, int code, @NotNull String message, long time, @MayBeNull Bundle bundle) {
        delegate.onLoad(request, slot, code, message, time, bundle);
    }

    @Override
    public void onError(@NotNull ScanCategory request, @NotNull AdSize slot, @MayBeNull BucketGroup group, @MayBeNull Bundle bundle) {
        delegate.onError(request, slot, group, bundle);
    }

}
