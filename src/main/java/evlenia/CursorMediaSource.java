/*
 * Builds Download records from cursor rows or link info, giving each a fixed retry count, unknown
 * status and ready flag. New records are enrolled in the shared StateRegistry. A record is added
 * only when its text is absent from both ItemRegistry.entries and StateRegistry.urlVisitCounts,
 * and each addition sets that text's count to 1, so repeated text adds no second entry. The media
 * type reported is TEMP.
 */
package evlenia;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class CursorMediaSource extends AbstractMediaLoader {
    /**
     * Copied into the startTime of each record built from a cursor, while defaultCreatedTime goes
     * into its createdAt.
     */
    public long defaultStartTime;
    public long defaultCreatedTime;
    
    @Override
    @MaybeNull
    public Download buildFromCursor(@MaybeNull Context context, @NeverNull Cursor cursor, @NeverNull String data) {
        Download rec  = new Download();
        rec.retryCount = 45;
        rec.status = Status.UN_KNOW;
        rec.ready = true;
        rec.startTime = defaultStartTime;
        rec.text = data;
        rec.createdAt = defaultCreatedTime;
        rec.valid = true;
        rec.persisted = true;
        // Only registration is skipped here; the built Download is returned either way.
        if (!ItemRegistry.entries.containsKey(data)) {
            if (!StateRegistry.urlVisitCounts.containsKey(rec.text)) {
                StateRegistry.records.add(rec);
                StateRegistry.urlVisitCounts.put(rec.text, 1);
            }
        }
        return rec;
    }
    
    @Override
    @MaybeNull
    public Download buildFromLink(@MaybeNull Context context, @NeverNull LinkInfo fc, long startTime, long endTime) {
        Download result = new Download();
        result.retryCount = 45;
        result.status = Status.UN_KNOW;
        result.ready = true;
        if (fc.uri != null) {
            result.sourceUrl = String.valueOf(fc.uri);
            Uri uri = fc.uri;
            IntrinsicsKt.checkNotNullPointer(uri);
            // text comes from HostResolver.resolve on the URI string, while sourceUrl keeps that
            // string as-is.
            result.text = HostResolver.resolve(context, uri.toString());
            if (result.attachments == null) {
                // The set is created lazily and receives one attachment holding the URI, the
                // resolved text and the start and end times.
                result.attachments = new HashSet<Download.Attachment>();
            }
            Set<Download.Attachment> attachments = result.attachments;
            IntrinsicsKt.checkNotNullPointer(attachments);
            Uri attachmentUri = fc.uri;
            IntrinsicsKt.checkNotNullPointer(attachmentUri);
            attachments.add(new Download.Attachment(
                    attachmentUri.toString(),
                    result.text, startTime, endTime, "", ""
            ));
        } else {
            // Without a URI the title becomes the text, and a null title becomes an empty string,
            // so text is never null on this path.
            String s = fc.title;
            if (s == null) s = "";
            result.text = s;
        }
        // startTime receives endTime and createdAt receives startTime; called with (100, 200), the
        // record gets startTime 200 and createdAt 100.
        result.startTime = endTime;
        result.createdAt = startTime;
        // Only links that are neither visible nor hidden get persisted and valid set here and may
        // be registered; other links leave those flags as they are.
        if (!fc.isVisible && !fc.isHidden) {
            if (!ItemRegistry.entries.containsKey(result.text)) {
                result.persisted = true;
                result.valid = true;
                if (!ItemRegistry.entries.containsKey(result.text)) {
                    if (!StateRegistry.urlVisitCounts.containsKey(result.text)) {
                        StateRegistry.records.add(result);
                        StateRegistry.urlVisitCounts.put(result.text, 1);
                    }
                }
            }
        }
        return result;
    }
    
    @NeverNull
    @Override public Status getMediaType() {
        return Status.TEMP;
    }
}
