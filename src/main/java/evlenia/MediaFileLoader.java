/*
 * Scans the device media store in the background in two passes and reports matching entries to a
 * LoadCallback3. onFailed gets the app context, clears the shared static cancelled flag and passes
 * a new LoadTask to Dispatchers.io. onLoaded sets that flag, which both cursor loops check after
 * each row and the task checks again between passes. The task first collects row ids, then queries
 * the same content URI with a selection built from those ids. Each row with a non-empty data
 * column becomes a Download through the MediaSource from ServiceLocator and is reported through
 * onLoad$default. A final onError call on the callback ends the run.
 */
package evlenia;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class MediaFileLoader implements AdHandler {
    /**
     * The cancelled flag is static, so stopping affects every running task, whichever request
     * started it.
     */
    @NotNull
    public static final MediaFileLoader instance = new MediaFileLoader();
    
    // Set to stop a running LoadTask between cursor rows.
    public static boolean cancelled = false;
    
    @Override
    public void onLoaded(@NotNull ScanCategory request) {
        // The request argument is ignored, so any onLoaded call stops all tasks.
        cancelled = true;
    }
    
    @Override
    public void onFailed(@NotNull final ScanCategory request, @NotNull final LoadCallback3 callback) {
        final Context ctx = AppEnvironment.getContext();
        // Without a context nothing is scheduled and the callback is never called.
        if (ctx == null) return;

        // Reset before scheduling, so a stop left over from an earlier onLoaded does not end the
        // new task at once.
        cancelled = false;
        final byte[] ids = {};
        String name = ByteStringDecoder.decode(ids, new byte[]{});
        Dispatchers.io(false, false, null, name, 0, new LoadTask(ctx, callback, request), 23, null);
    }
    
    public static final boolean isCancelled() {
        return cancelled;
    }

    // Background task: collects row ids in a first query, then resolves and reports
    // the matching entries in a second query, and finally signals the callback.
    public static final class LoadTask extends Lambda implements Function0 {
        public final Context ctx;
        public final LoadCallback3 callback;
        public final ScanCategory request;

        public LoadTask(Context ctx, LoadCallback3 callback, ScanCategory request) {
            // Arity 0, matching the no-argument Function0 contract.
            super(0);
            this.ctx = ctx;
            this.callback = callback;
            this.request = request;
        }

        public final void load() {
            SystemClock.elapsedRealtime();
            String[] projection = {};
            Uri uri = MediaStore.Files.getContentUri(
                    ByteStringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // Ids are kept in cursor order; a cursor without the id column contributes 0 for each
            // row.
            final ArrayList<Long> outIds = new ArrayList<Long>();
            Cursor cursor = null;
            try {
                // On API 30 and above the query goes through a Bundle of query arguments,
                // including an int of 1; older releases pass a selection string and a sort string.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    String selection = ByteStringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    );
                    String[] args = new String[]{};
                    Bundle queryArgs = new Bundle();
                    queryArgs.putString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), selection);
                    queryArgs.putStringArray(ByteStringDecoder.decode(new byte[]{
                            -72, 123, -67, 103, -74, 124, -67, 47, -88, 96, -68, 103,
                            -96, 56, -72, 103, -66, 56, -86, 100, -75, 56, -86, 112,
                            -75, 112, -70, 97, -80, 122, -73, 56, -72, 103, -66, 102
                    }, new byte[]{}), args);
                    queryArgs.putString(ByteStringDecoder.decode(new byte[]{
                            -67, 118, -72, 106, -77, 113, -72, 34, -83, 109, -71, 106,
                            -91, 53, -67, 106, -69, 53, -81, 105, -80, 53, -81, 119,
                            -82, 108, -15, 119, -82, 124, -71, 106
                    }, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    queryArgs.putString(ByteStringDecoder.decode(new byte[]{
                            -127, -89, -124, -69, -113, -96, -124, -13, -111, -68, -123, -69,
                            -103, -28, -127, -69, -121, -28, -109, -72, -116, -28, -121, -69,
                            -113, -68, -112, -28, -126, -80
                    }, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                    queryArgs.putInt(ByteStringDecoder.decode(new byte[]{
                            -27, -42, -32, -54, -21, -47, -32, -126, -11, -51, -31, -54,
                            -3, -107, -27, -54, -29, -107, -9, -55, -24, -107, -20, -39,
                            -14, -47, -22, -33
                    }, new byte[]{}), 1);
                    cursor = ctx.getContentResolver()
                            .query(uri, projection, queryArgs, null);
                } else {
                    String selection = ByteStringDecoder.decode(new byte[]{
                            71, -96, 113, -87, 125, -19, 42, -29, 44, -21, 40, -29,
                            49, -13, 127, -95, 119, -90, 104, -13, 122, -86, 56, -5,
                            71, -96, 113, -87, 125, -6, 56, -69, 121, -91, 113, -67,
                            127, -13, 48, -80, 119, -90, 118, -89, 48, -30, 49, -19,
                            56, -30
                    }, new byte[]{});
                    cursor = ctx.getContentResolver()
                            .query(uri, projection, selection, null, ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // An empty or null cursor skips the loop; otherwise the first row is always read,
                // and cancellation is checked only after each row.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int idIdx = cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        long id = 0;
                        if (idIdx >= 0) id = cursor.getLong(idIdx);
                        outIds.add(id);
                    } while (cursor.moveToNext() && !isCancelled());
                }
            } catch (Exception ignore) {
            } finally {
                // Any exception from the query or the loop is swallowed, so a failing query
                // behaves like one that returned no rows.
                try { if (cursor != null) cursor.close(); } catch (Throwable ignore) {}
            }

            // This runs before the cancellation check, so a cancelled task that found no ids still
            // reports onError.
            if (outIds.size() <= 0) {
                callback.onError(request, AdSize.i, null, null);
                return;
            }

            // A cancelled task that did collect ids returns silently, without calling the callback
            // at all.
            if (isCancelled()) return;

            String[] dataProjection = new String[]{};
            StringBuilder idList = new StringBuilder();
            for (long id : outIds) {
                idList.append(id).append(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // All but the last character of the joined id list is wrapped between a decoded prefix
            // and suffix; outIds is non-empty here, so the list is never empty.
            String selection = ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + idList.substring(0, idList.length() - 1) + ByteStringDecoder.decode(new byte[]{}, new byte[]{});

            try {
                // The cursor variable is reused; the first cursor was already closed in the
                // earlier finally block.
                cursor = ctx.getContentResolver().query(
                        uri,
                        dataProjection,
                        selection,
                        null,
                        ByteStringDecoder.decode(new byte[]{}, new byte[]{})
                );
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        int dataIdx = cursor.getColumnIndex(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        String data = "";
                        if (dataIdx >= 0) data = cursor.getString(dataIdx);
                        // TextUtils.isEmpty also treats null as empty, so rows whose data column
                        // is missing or null are skipped.
                        if (!TextUtils.isEmpty(data)) {
                            MediaSource src = ServiceLocator.getTabs();
                            Download d = src.loadFromCursor(cursor, data, AdSize.i);
                            // Rows the MediaSource cannot turn into a Download are skipped without
                            // reporting.
                            if (d != null) {
                                LoadCallback3.onLoad$default(
                                        callback,
                                        request,
                                        AdSize.i,
                                        d.retryCount,
                                        d.text,
                                        d.size,
                                        null,
                                        32,
                                        null
                                );
                            }
                        }
                    } while (cursor.moveToNext() && !isCancelled());
                }
            } catch (Exception ignore) {
            } finally {
                try { if (cursor != null) cursor.close(); } catch (Throwable ignore) {}
            }
            // Reached after the second pass whether it reported entries, found none, failed or was
            // cancelled mid-loop, so onError is the callback's final signal.
            callback.onError(request, AdSize.i, null, null);
        }

        @Override
        public Object invoke() {
            load();
            return Unit.INSTANCE;
        }
    }
}
