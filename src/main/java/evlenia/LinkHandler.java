package evlenia;

import android.content.Context;

/** The app's handler of cross-promotion links (DeepLinkOpener.linkHandler): opens a link or an app itself when it can. */
public interface LinkHandler {
    boolean handle(Context context, UpgradeInfo linkTarget);

    boolean canHandle(Context context, String packageName);

    TabCallback getCallback();

    /** True when the "checking for update" toast should not show (ToastCallable). */
    boolean shouldSkip(Context context);

    /** How long after the last prompt AdRequestLoader waits before it prompts again (milliseconds). */
    long getTimeout();
}
