/*
 * A Callable that first offers the stored context and upgrade info to the deep-link handler. Only
 * if that handler returns false does it show a long toast with the latest version text. It always
 * returns null.
 */
package evlenia;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.Callable;

public class ToastTask implements Callable {
    public final Context context;
    public final UpgradeInfo config;

    @Override
    public Object call() throws Exception {
        DeepLinkOpener deepLinkOpener = DeepLinkOpener.INSTANCE;
        if (!deepLinkOpener.linkHandler.handle(this.context, this.config)) {
            Toast.makeText(this.context, CachedConfigSource.Holder.INSTANCE.delegate.getLatestVersionText(), Toast.LENGTH_LONG).show();
        }

        return null;
    }

    public ToastTask(Context context, UpgradeInfo config) {
        this.context = context;
        this.config = config;
    }
}
