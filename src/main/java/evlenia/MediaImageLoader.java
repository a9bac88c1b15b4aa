/*
 * Coordinates the image scan. onFailed starts an ImageQueryTask on a new thread, and that task
 * calls loadFolderItems and loadThumbnailItems, which each start another thread. Three lazily
 * built registries are shared through static fields, and onLoaded clears all three. isExcluded
 * filters each MediaStore row, and flattenItems unpacks cached groups.
 */
package evlenia;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Lazy;
import kotlin.LazyKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaImageLoader implements AdHandler {
    @NotNull
    public static final MediaImageLoader instance = new MediaImageLoader();
    @NotNull
    public static final g31 mutex = new g31();
    @NotNull
    public static final Lazy imageCacheLazy = LazyKt.lazy(ImageCacheInitializer.INSTANCE);
    @NotNull
    public static final Lazy thumbnailCacheLazy = LazyKt.lazy(ThumbnailCacheInitializer.INSTANCE);
    @NotNull
    public static final Lazy folderCacheLazy = LazyKt.lazy(FolderCacheInitializer.INSTANCE);
    /**
     * Set by ImageQueryTask before it reports anything, and overwritten by each later scan.
     */
    @Nullable
    public static LoadCallback3 activeCallback;
    public static volatile boolean folderLoading;
    public static volatile boolean thumbnailLoading;

    public static final void loadFolderItems(MediaImageLoader loader, ScanCategory request, CopyOnWriteArrayList<Download> resultList, LoadCallback3 callback) {
        byte[] threadName = new byte[]{};
        // Kotlin's thread with start=true runs TrackerInvokeTask at once on a non-daemon thread at
        // priority 10 (Thread.MAX_PRIORITY). This method returns immediately, so results arrive on
        // that thread.
        kotlin.concurrent.ThreadsKt.thread(true, false, null, ByteStringDecoder.decoder.decode(threadName, new byte[]{7, 101}), 10, new TrackerInvokeTask(callback, request, resultList));
    }

    public static final void loadThumbnailItems(MediaImageLoader loader, ScanCategory request, CopyOnWriteArrayList<Download> resultList, LoadCallback3 callback) {
        byte[] threadName = new byte[]{};
        // Same pattern as loadFolderItems, but the new thread runs ThumbnailTask.
        kotlin.concurrent.ThreadsKt.thread(true, false, null, ByteStringDecoder.decoder.decode(threadName, new byte[]{-97, 73}), 10, new ThumbnailTask(callback, request, resultList));
    }

    // True for a non-empty path whose canonical form does not match the filter string.
    public final boolean isExcluded(String path) {
        // A null or empty path returns false, so such rows are dropped.
        if (TextUtils.isEmpty(path)) {
            return false;
        } else {
            byte[] filter = new byte[]{};
            return !StringUtils2.matches(ByteStringDecoder.decoder.decode(filter, new byte[]{}), FileOps.fileUtils.getCanonicalPathOrNull(path), true);
        }
    }

    /**
     * Walks depth-first. An item with sub-items is replaced by its leaves, and the leaves are
     * appended in order to result, which is also returned. For example, [A{B,C}, D] gives [B, C,
     * D]. An item with an empty sub-item list adds nothing.
     */
    public final CopyOnWriteArrayList<Download> flattenItems(CopyOnWriteArrayList<Download> source, CopyOnWriteArrayList<Download> result) {
        Iterator<Download> iterator = source.iterator();

        while (iterator.hasNext()) {
            Download item = iterator.next();
            if (item.subItems != null) {
                MediaImageLoader loader = instance;
                CopyOnWriteArrayList<Download> subItems = item.subItems;
                loader.flattenItems(subItems, result);
            } else {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Calling getValue builds any registry that has not been created yet, just so it can be
     * cleared.
     */
    @Override
    public void onLoaded(@NotNull ScanCategory request) {
        ((CallbackRegistry2) imageCacheLazy.getValue()).clearAll();
        ((CallbackRegistry2) thumbnailCacheLazy.getValue()).clearAll();
        ((CallbackRegistry2) folderCacheLazy.getValue()).clearAll();
    }

    @Override
    public void onFailed(@NotNull ScanCategory request, @NotNull LoadCallback3 callback) {
        byte[] threadName = new byte[]{};
        // A priority of -1 is not positive, so Kotlin's thread leaves the new thread at the
        // default priority.
        kotlin.concurrent.ThreadsKt.thread(true, false, null, ByteStringDecoder.decoder.decode(threadName, new byte[]{}), -1, new ImageQueryTask(callback, request));
    }
}
