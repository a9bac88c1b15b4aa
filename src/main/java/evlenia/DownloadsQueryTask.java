/*
 * Gathers downloaded files as Download items and reports them to a LoadCallback3 for one
 * ScanCategory when invoked. Below API 29 it reuses DownloadsRepository's directory scan. From API
 * 29 it queries MediaStore.Downloads and builds each item from the cursor through the sandbox
 * loader. A null list, which only arises when there is no context, is reported without a response.
 * Otherwise the list and its total size are packed into a BucketGroup.
 */
package evlenia;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DownloadsQueryTask extends Lambda implements Function0 {
    public final LoadCallback3 callback;
    public final ScanCategory request;

    @Override
    public Object invoke() {
        CopyOnWriteArrayList<Download> copyOnWriteArrayList;
        String[] strArr;
        // MediaStore.Downloads exists only from API 29, so older devices fall back to scanning the
        // Downloads directory through DownloadsRepository.
        if (Build.VERSION.SDK_INT < 29) {
            copyOnWriteArrayList = DownloadsRepository.INSTANCE.loadDownloads();
        } else {
            Context context2 = AppComponent.impl.getContext();
            if (context2 == null) {
                copyOnWriteArrayList = null;
            } else {
                CopyOnWriteArrayList<Download> c = new CopyOnWriteArrayList<>();
                Cursor cursor = null;
                try {
                    StringDecoder decoder = ByteStringDecoder.decoder;
                    strArr = new String[]{decoder.decode(new byte[]{}, new byte[]{83, -94}), decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{}), decoder.decode(new byte[]{}, new byte[]{})};
                    Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                    Uri build = uri.buildUpon().build();
                    ContentResolver contentResolver = context2.getContentResolver();
                    // Arrays.copyOf pads the empty array to length one, so String.format receives
                    // a single null argument for its format string.
                    Object[] copyOf = Arrays.copyOf(new Object[]{}, 1);
                    String str = String.format(decoder.decode(new byte[]{}, new byte[]{}), Arrays.copyOf(copyOf, copyOf.length));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, decoder.decode(new byte[]{}, new byte[]{}));
                    cursor = contentResolver.query(build, strArr, null, null, str);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // A missing column gives index -1, which becomes an empty string, so
                            // the row is skipped instead of being read from an invalid index.
                            int columnIndex = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{53, -73}));
                            String columnValue;
                            if (columnIndex >= 0) {
                                columnValue = cursor.getString(columnIndex);
                            } else {
                                columnValue = "";
                            }
                            if (TextUtils.isEmpty(columnValue)) {
                                continue;
                            } else {
                                // Rows the sandbox cannot turn into a Download come back null and
                                // are skipped; the rest are appended in cursor order.
                                Download download = ServiceLocator.getSandbox().loadFromCursor(cursor, columnValue, AdSize.MEDIA);
                                if (download == null) {
                                    continue;
                                } else {
                                    c.add(download);
                                }
                            }
                        }
                    }
                } catch (Exception ignored) {
                } catch (Throwable th) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                    }
                    throw th;
                }
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ignored) {
                    }
                }
                copyOnWriteArrayList = c;
            }
        }
        if (copyOnWriteArrayList == null) {
            LoadCallback3 loadCallback = this.callback;
            ScanCategory loadRequest = this.request;
            loadCallback.onError(loadRequest, AdSize.MEDIA, null, null);
        } else {
            BucketGroup response = new BucketGroup(113);
            response.listeners = copyOnWriteArrayList;
            response.totalSize = ScanListener2.CategoryHelper.totalBytes(copyOnWriteArrayList);
            SystemClock.elapsedRealtime();
            LoadCallback3 loadCallback2 = this.callback;
            ScanCategory loadRequest2 = this.request;
            // Success is also delivered through onError and differs from the failure call only by
            // the non-null response.
            loadCallback2.onError(loadRequest2, AdSize.MEDIA, response, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 passed to Lambda matches the no-argument Function0 contract.
     */
    public DownloadsQueryTask(LoadCallback3 loadCallback, ScanCategory loadRequest) {
        super(0);
        this.callback = loadCallback;
        this.request = loadRequest;
    }
}
