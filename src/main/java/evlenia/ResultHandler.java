/*
 * Handler on the given looper that turns a ScanResult message into an onCompleted call and then
 * marks its PageLoader2 as no longer loading.
 */
package evlenia;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResultHandler extends Handler {
    @NonNull
    public final PageLoader2 pageLoader;

    public ResultHandler(PageLoader2 pageLoader, Looper mainLooper) {
        super(mainLooper);
        this.pageLoader = pageLoader;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Object obj = message.obj;
        // A message without obj throws NullPointerException with a decoded message.
        if (obj == null) {
            byte[] byA = new byte[0];
            byte[] messageB = new byte[]{48, 99};

            StringDecoder3 decoder = ByteStringDecoder.decoder;
            String messageString = decoder.decode(byA, messageB);

            throw new NullPointerException(messageString);
        }

        PageLoader2.ScanResult result = (PageLoader2.ScanResult)obj;
        PageLoader2 loader = this.pageLoader;
        LoadCallback callback = result.callback;
        if (callback != null) {
            CopyOnWriteArrayList<AdResult> entries = result.entries;
            ScanCategory category = result.key;

            LoadCallback callbackListener = callback;
            // The entries are copied into a new ArrayList, so the callback gets a snapshot that
            // later changes to the shared list leave untouched.
            callbackListener.onCompleted(category, new ArrayList<AdResult>(entries), result.stopped);
        }

        // Loading is cleared even when the result carries no callback.
        loader.loading = false;
    }
}
