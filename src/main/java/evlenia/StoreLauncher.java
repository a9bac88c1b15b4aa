/*
 * Opens a store page for an AppTarget by sending a view intent for its market URL to the Play
 * Store app, handing off to WebLauncher when that app is absent or the launch throws.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * A launcher that opens the Play Store page for an {@link AppTarget},
 * falling back to a {@link WebLauncher}.
 */
public class StoreLauncher implements Launcher<Context> {
    public final AppTarget link;

    public StoreLauncher(AppTarget link) {
        this.link = link;
    }

    @Override
    @NonNull
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean launch(Context context) {
        // Any callback still pending on the shared deep-link listener is cancelled before
        // launching; null means none is pending.
        PendingCallback token = LinkOpener.instance.deepLinkListener.getCallback();
        if (token != null) {
            token.cancel();
        }
        AppTarget target = link;
        boolean available = PackageInfoUtils.isPackageInstalled(
                context, "com.android.vending");
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(MarketUrls.buildMarketUrl(target)));
        // Needed because the Context may not be an Activity, and starting an activity from one
        // without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        boolean launched;
        if (available) {
            // Pinning the package limits resolution to the store app; if startActivity then
            // throws, the catch falls back to the web launcher.
            intent.setPackage("com.android.vending");
            try {
                context.startActivity(intent);
                launched = true;
            } catch (Exception e) {
                WebLauncher webLauncher = new WebLauncher(target);
                launched = webLauncher.launch(context);
            }
        } else {
            WebLauncher webLauncher = new WebLauncher(target);
            launched = webLauncher.launch(context);
        }
        return launched;
    }
}
