/*
 * Singleton AdHandler that locates downloaded files. loadDownloads walks the public Downloads
 * directory through TaskRunner and turns each reported path into a Download. onFailed hands the
 * whole query to a DownloadsQueryTask on the IO dispatcher.
 */
package evlenia;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadsRepository implements AdHandler {
    @NotNull
    public static final DownloadsRepository INSTANCE = new DownloadsRepository();

    /**
     * Each LinkInfo title is used as a file path; null titles, paths that do not exist and files
     * the sandbox cannot load are dropped silently.
     */
    public static final void addDownload(CopyOnWriteArrayList<Download> copyOnWriteArrayList, LinkInfo linkInfo) {
        String title = linkInfo.title;
        if (title == null) {
            return;
        }
        File file = new File(title);
        if (!file.exists()) {
            return;
        }
        Download download = ServiceLocator.getSandbox().loadFromFile(file, AdSize.MEDIA);
        if (download == null) {
            return;
        }
        copyOnWriteArrayList.add(download);
    }

    public final CopyOnWriteArrayList<Download> loadDownloads() {
        Context context = AppComponent.impl.getContext();
        if (context == null) {
            return null;
        }
        String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        CopyOnWriteArrayList<Download> c = new CopyOnWriteArrayList<>();
        try {
            // Any exception from the scan is swallowed, so callers get whatever was collected
            // before it, possibly an empty list, and null only when there is no context.
            new TaskRunner().run(context, CollectionUtils.listOf(new String[]{str}), 20, linkInfo -> addDownload(c, linkInfo));
        } catch (Exception ignored) {
        }
        return c;
    }

    @Override
    public void onFailed(@NotNull ScanCategory loadRequest, @NotNull LoadCallback3 loadCallback) {
        Dispatchers.io(false, false, null, ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}), 0, new DownloadsQueryTask(loadCallback, loadRequest), 23, null);
    }

    @Override
    public void onLoaded(@NotNull ScanCategory loadRequest) {
    }
}
