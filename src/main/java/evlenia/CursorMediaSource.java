package evlenia;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class CursorMediaSource extends AbstractMediaLoader {
    
    @Override
    @MaybeNull
    public Download buildFromCursor(@MaybeNull Context context, @NeverNull Cursor cursor, @NeverNull String data) {
        Download rec  = new Download();
        rec.retryCount = 45;
        rec.type = SourceType.UN_KNOW;
        rec.ready = true;
        rec.startTime = defaultStartTime;
        rec.text = data;
        rec.createdTime = defaultCreatedTime;
        rec.valid = true;
        rec.persistent = true;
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
    public Download loadFromUri(@MaybeNull Context context, @NeverNull LinkInfo fc, long startTime, long endTime) {
        Download result = new Download();
        result.retryCount = 45;
        result.type = SourceType.UN_KNOW;
        result.ready = true;
        if (fc.uri != null) {
            result.uriString = String.valueOf(fc.uri);
            Uri uri = fc.uri;
            IntrinsicsKt.checkNotNullPointer(uri);
            result.text = HostResolver.INSTANCE.resolve(context, uri.toString());
            if (result.attachments == null) {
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
            String s = fc.title;
            if (s == null) s = "";
            result.text = s;
        }
        result.startTime = endTime;
        result.createdTime = startTime;
        if (!fc.isVisible && !fc.isHidden) {
            if (!ItemRegistry.entries.containsKey(result.text)) {
                result.persistent = true;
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
    @Override public SourceType sourceType() {
        return SourceType.TEMP;
    }
}
