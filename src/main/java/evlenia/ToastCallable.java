/*
 * A Callable that shows the checking text as a long toast unless the link handler says to skip for
 * this context, and returns null in either case; Toast.makeText needs a thread with a Looper,
 * normally the main thread.
 */
package evlenia;

import android.content.Context;
import android.widget.Toast;

import java.util.concurrent.Callable;

public class ToastCallable implements Callable {

    public final Context context;

    public ToastCallable(Context context) {
        this.context = context;
    }

    @Override
    public Object call() throws Exception {
        if (!DeepLinkOpener.INSTANCE.linkHandler.shouldSkip(context)) {
            Toast.makeText(context, CachedConfigSource.Holder.INSTANCE.delegate.getCheckingText(), Toast.LENGTH_LONG).show();
        }
        return null;
    }
}
