/*
 * Runs one image scan for a request and reports the results through a LoadCallback3. When
 * ResultCache slot 133 holds a group, its items are flattened and replayed. Otherwise the
 * MediaStore images table is read row by row, and each kept row becomes a Download that is
 * reported as soon as it is read. Either way the parsed list goes to the folder and thumbnail
 * loaders, which run on their own threads. A fresh result is written back to slot 133 only when
 * its first item has sub-items.
 */
package evlenia;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageQueryTask extends Lambda implements Function0 {
    public final LoadCallback3 callback;

    public final ScanCategory request;

    public ImageQueryTask(LoadCallback3 callback, ScanCategory request) {
        super(0);
        this.callback = callback;
        this.request = request;
    }

    @Override
    public Object invoke() {
        // With no context the task does nothing and simply returns Unit.
        Context context = AppEnvironment.getContext();
        if (context != null) {
            MediaImageLoader loader = MediaImageLoader.instance;
            // Published in a static field, so a scan started after this one replaces it.
            MediaImageLoader.activeCallback = this.callback;
            ResultCache resultCache = ResultCache.instance;
            // This task writes its own result to slot 133. Slot 134 decides whether the folder
            // loader gets the callback, and slot 135 decides the same for the thumbnail loader. A
            // null load means that slot is empty.
            BucketGroup cachedImages = resultCache.load(133);
            BucketGroup cachedThumbnails = resultCache.load(134);
            BucketGroup cachedFolders = resultCache.load(135);
            if (cachedImages != null) {
                // Cached items may nest. flattenItems turns them into leaf Downloads, the same
                // flat shape the MediaStore branch builds.
                CopyOnWriteArrayList parsedImages = loader.flattenItems(cachedImages.listeners, new CopyOnWriteArrayList());
                if (cachedThumbnails != null) {
                    // With slot 134 filled, that group is replayed to the callback first. The
                    // folder loader still runs, but it receives null in place of the callback.
                    this.callback.onError(this.request, AdSize.l, cachedThumbnails, null);
                    MediaImageLoader.loadFolderItems(loader, this.request, parsedImages, null);
                } else {
                    MediaImageLoader.loadFolderItems(loader, this.request, parsedImages, this.callback);
                }
                if (cachedFolders != null) {
                    this.callback.onError(this.request, AdSize.l, cachedFolders, null);
                    MediaImageLoader.loadThumbnailItems(loader, this.request, parsedImages, null);
                } else {
                    MediaImageLoader.loadThumbnailItems(loader, this.request, parsedImages, this.callback);
                }
                // The cached image group is reported last, after both loader threads have been
                // started.
                this.callback.onError(this.request, AdSize.l, cachedImages, null);
            } else {
                // Declared outside the try so the finally block can close it.
                Cursor cursor = null;
                CopyOnWriteArrayList parsedImages = new CopyOnWriteArrayList();
                try {
                    Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().build();
                    byte[] firstColumnData = new byte[]{};
                    byte[] firstColumnKey = new byte[]{-101, 7};
                    // The six projection columns and the sort order below are all decoded at
                    // runtime by ByteStringDecoder.
                    String[] projection = new String[]{ByteStringDecoder.decoder.decode(firstColumnData, firstColumnKey), ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{})
                    };
                    byte[] sortColumnKey = new byte[2];
                    sortColumnKey[0] = 22;
                    sortColumnKey[1] = -67;
                    String sortOrder = String.format(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}), new Object[]{ByteStringDecoder.decoder.decode(new byte[]{}, sortColumnKey)
                    });
                    ContentResolver contentResolver = context.getContentResolver();
                    // A null cursor skips the loop, so the loaders start with an empty list.
                    cursor = contentResolver.query(imagesUri, projection, null, null, sortOrder);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            byte[] pathColumnData = new byte[5];
                            pathColumnData[0] = -56;
                            pathColumnData[1] = -124;
                            pathColumnData[2] = -10;
                            pathColumnData[3] = -108;
                            pathColumnData[4] = -10;
                            byte[] pathColumnKey = new byte[2];
                            pathColumnKey[0] = -105;
                            pathColumnKey[1] = -32;
                            // The column index is looked up on every row. If the column is missing
                            // the index is -1, the path is empty, and isExcluded returns false, so
                            // no row is kept.
                            int index = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(pathColumnData, pathColumnKey));
                            String path;
                            if (index >= 0) {
                                path = cursor.getString(index);
                            } else {
                                path = "";
                            }

                            // A row is kept only when isExcluded returns true, that is, for a
                            // non-empty path whose canonical form fails the filter match.
                            if (loader.isExcluded(path)) {
                                MediaSource mediaProvider = ServiceLocator.getTabs();
                                AdSize mediaItem = AdSize.l;
                                // A row for which loadFromCursor returns null is neither listed
                                // nor reported.
                                Download media = mediaProvider.loadFromCursor(cursor, path, mediaItem);
                                if (media != null) {
                                    parsedImages.add(media);
                                    // mask 32: the last argument takes its default value
                                    LoadCallback3.onLoad$default(this.callback, this.request, mediaItem, media.retryCount, media.text, media.size, null, 32, null);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // a failed query still reports whatever was read before it
                } finally {
                    // Closing in finally releases the cursor even after an exception. A failure
                    // while closing is ignored.
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                    }
                }

                // Follows the same rule as the cached branch: the callback goes to the folder
                // loader only when slot 134 is empty.
                if (cachedThumbnails == null) {
                    MediaImageLoader.loadFolderItems(MediaImageLoader.instance, this.request, parsedImages, this.callback);
                } else {
                    this.callback.onError(this.request, AdSize.l, cachedThumbnails, null);
                    MediaImageLoader.loadFolderItems(MediaImageLoader.instance, this.request, parsedImages, null);
                }

                // Likewise, the thumbnail loader gets the callback only when slot 135 is empty.
                if (cachedFolders == null) {
                    MediaImageLoader.loadThumbnailItems(MediaImageLoader.instance, this.request, parsedImages, this.callback);
                } else {
                    this.callback.onError(this.request, AdSize.l, cachedFolders, null);
                    MediaImageLoader.loadThumbnailItems(MediaImageLoader.instance, this.request, parsedImages, null);
                }

                loader = MediaImageLoader.instance;
                ScanCategory currentRequest = this.request;
                LoadCallback3 currentCallback = this.callback;
                // The image-cache registry picks one Download from the parsed list. If it returns
                // null, the group keeps the listeners and totalSize its constructor set.
                Download downloadedImage = ((CallbackRegistry2) MediaImageLoader.imageCacheLazy.getValue()).takeFirstListener(parsedImages);
                BucketGroup result = new BucketGroup(133);
                if (downloadedImage != null) {
                    CopyOnWriteArrayList items = new CopyOnWriteArrayList();
                    items.add(downloadedImage);
                    result.listeners = items;
                    // The size is computed over the one-item list that wraps the chosen Download.
                    result.totalSize = ScanListener2.CategoryHelper.totalBytes(items);
                }

                // Only a group whose first item has a non-empty sub-item list is cached. An empty
                // scan is not stored in slot 133, so the next run queries MediaStore again.
                if (result.listeners.size() != 0 && result.listeners.get(0).subItems != null) {
                    CopyOnWriteArrayList subItems = result.listeners.get(0).subItems;
                    if (subItems.size() != 0) {
                        ResultCache.instance.store(133, result);
                    }
                }

                // The result is reported whether or not it was cached.
                currentCallback.onError(currentRequest, AdSize.l, result, null);
            }
        }

        return Unit.INSTANCE;
    }
}
