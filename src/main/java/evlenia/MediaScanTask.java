/*
 * Scans the device's media files on one storage volume and reports each item found, then the whole
 * batch, to a LoadCallback3 listener. On first run it picks a volume from StorageVolumes and
 * caches it in a static field that later runs reuse. It queries MediaStore.Files with a selection
 * built around that volume's name. Each row with a non-empty path column becomes a Download
 * through the navigation service, and the loop stops early once TrackingGuard.active turns true.
 * The batch goes to listener.onError wrapped in a BucketGroup, and nothing is reported when no
 * Context is available.
 */
package evlenia;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MediaScanTask extends FunctionBase implements Function0 {

    public final LoadCallback3 listener;
    public final ScanCategory category;

    @Override
    public Object invoke() {
        final Context context = AppComponent.impl.getContext();
        if (context != null) {
            SystemClock.elapsedRealtime();
            // Clears the stop flag so this scan runs until the cursor ends or another caller sets
            // the flag true mid-loop.
            TrackingGuard.active = false;
            if (StorageVolumes.selectedVolume == null) {
                ArrayList storages = (ArrayList) StorageVolumes.finder.getAllVolumes(context.getApplicationContext());
                Iterator iter = storages.iterator();
                while (iter.hasNext()) {
                    CacheKey2 mi = (CacheKey2) iter.next();
                    // A volume with version 1 is chosen, or the only volume when there is just
                    // one. With several version-1 volumes the last one iterated wins, and with
                    // several volumes but none at version 1 the selection stays null.
                    if (mi.version == 1 || storages.size() == 1) {
                        StorageVolumes.selectedVolume = mi;
                    }
                }
            }

            CacheKey2 selectVolume = StorageVolumes.selectedVolume;
            // A missing volume or name leaves an empty path inside the selection.
            String path = (selectVolume != null && selectVolume.name != null) ? selectVolume.name : "";
            String[] projection = {
                    ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                    ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{})};
            final String selection = ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}) +
                    path
                    + ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{});
            Cursor cursor = null;
            // Gathers every loaded item for the final BucketGroup.
            CopyOnWriteArrayList<Download> sorted = new CopyOnWriteArrayList<>();
            try {
                cursor = context.getContentResolver().query(MediaStore.Files.getContentUri(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{})),
                        projection,
                        selection,
                        null,
                        null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        final int pathColumn = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-16, -34}));
                        String path2 = pathColumn >= 0 ? cursor.getString(pathColumn) : null;
                        // Rows lacking the path column, or with a null or empty path, are skipped.
                        if (!(path2 == null || path2.length() == 0)) {
                            Download item = ServiceLocator.getNavigation().loadFromCursor(cursor, path2, AdSize.MEDIA);
                            if (item != null) {
                                sorted.add(item);
                                // Each item is reported as soon as it loads, before the batch
                                // result.
                                LoadCallback3.onLoad$default(this.listener, this.category, AdSize.MEDIA, item.type, item.path, item.size, null, 32, null);
                            }
                        }
                    } while (cursor.moveToNext() && !TrackingGuard.active);
                }
            } catch (Throwable unused) {
            }

            // Query or row failures are swallowed above, so items gathered before the failure are
            // still closed out and reported here.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable unused3) {
                }
            }
            // The batch is delivered through listener.onError even when the scan succeeds, and a
            // failed query yields an empty group.
            BucketGroup rs = new BucketGroup(101);
            rs.listeners = sorted;
            rs.totalSize = ScanListener2.CategoryHelper.totalBytes(sorted);
            SystemClock.elapsedRealtime();
            this.listener.onError(this.category, AdSize.MEDIA, rs, null);
            return Unit.INSTANCE;
        }
        // Without an application context nothing is scanned or reported.
        return Unit.INSTANCE;
    }

    public MediaScanTask(LoadCallback3 listener, ScanCategory category) {
        super(0);
        this.listener = listener;
        this.category = category;
    }
}
