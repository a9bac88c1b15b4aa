/*
 * Queries the external audio collection in MediaStore and turns each cursor row into a Download
 * through ServiceLocator.getTabs().loadFromCursor. It then delivers every collected item to the
 * LoadCallback3 in a single call, together with a total from
 * ScanListener2.CategoryHelper.totalBytes. LocalAudioLoader creates the task with a context,
 * callback and request and passes it to Dispatchers.io. invoke does all the work and returns Unit.
 */
package evlenia;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QueryAudioTask extends Lambda implements Function0 {
    public final Context context;
    public final LoadCallback3 callback;
    public final ScanCategory request;

    public QueryAudioTask(Context context, LoadCallback3 callback, ScanCategory request) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.context = context;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public Object invoke() {

        SystemClock.elapsedRealtime();
        final CopyOnWriteArrayList<Download> list = new CopyOnWriteArrayList<Download>();


        Cursor cursor = null;

        try {
            // The projection and the sort-order format come from ByteStringDecoder. Selection and
            // selection arguments are null, so no row filter is applied. Arrays.copyOf pads the
            // empty array to length one, so String.format receives a single null argument.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.buildUpon().build(),
                    new String[]{
                            ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{85, -81}),
                            ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                            ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                            ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                            ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                            ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}),
                            ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{})
                    },
                    null,
                    null,
                    String.format(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}), Arrays.copyOf(new Object[]{}, 1)));


            // query may return null. In that case no rows are read, and an empty group is still
            // reported below.
            if (cursor != null) {
                while (true) {
                    if (!cursor.moveToNext()) {
                        break;
                    }

                    String pkgName = "";
                    // getColumnIndex returns -1 when the cursor lacks the column, and then pkgName
                    // stays an empty string.
                    int pkgNameIndex = cursor.getColumnIndex(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-73, 35}));
                    if (pkgNameIndex >= 0) {
                        pkgName = cursor.getString(pkgNameIndex);
                    }

                    Download task = ServiceLocator.getTabs().loadFromCursor(cursor, pkgName, AdSize.AUDIO);
                    // Rows that loadFromCursor turns into null are left out of the list.
                    if (task != null) {
                        list.add(task);
                    }
                }


            }
        } catch (Exception e) {
            // Items read before the failure are still delivered
        } finally {
            // The finally block closes the cursor after success or failure. An error while closing
            // is ignored, so delivery still happens.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e2) {
                }
            }
        }

        BucketGroup group = new BucketGroup(112);
        group.listeners = list;
        group.totalSize = ScanListener2.CategoryHelper.totalBytes(list);

        SystemClock.elapsedRealtime();


        // Called exactly once on every path, including after an exception, with the group and a
        // null last argument.
        callback.onError(request, AdSize.AUDIO, group, null);
        return Unit.INSTANCE;
    }
}
