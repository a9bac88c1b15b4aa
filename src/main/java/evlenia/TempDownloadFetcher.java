/*
 * Loader for the TEMP media type. It turns a LinkInfo into a Download record with a retry count of
 * 6 that is marked ready. When the record is neither visible nor hidden and its text is not
 * already in ItemRegistry, the record is also enqueued in StateRegistry's pending requests with a
 * visit count of 1.
 */
package evlenia;

import android.content.Context;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class TempDownloadFetcher extends AbstractMediaLoader {
    @Override // evlenia.AbstractMediaLoader
    @NotNullValue
    public Download buildFromLink(@NotNullValue Context context, @NonNullValue LinkInfo linkInfo, long size, long startTime) {
        Download cacheRecord = new Download();
        cacheRecord.retryCount = 6;
        cacheRecord.status = Status.TEMP;
        cacheRecord.ready = true;
        // With a URI, the record gets a source URL, resolved text and one attachment. Without one,
        // only the text is set, from the title or "" when the title is null.
        if (linkInfo.uri != null) {
            cacheRecord.sourceUrl = String.valueOf(linkInfo.uri);
            Uri uri = linkInfo.uri;
            // The resolved string becomes the record's text, which later serves as the key for the
            // registry checks and the visit count.
            cacheRecord.text = HostResolver.resolver.resolve(context, uri.toString());
            if (cacheRecord.attachments == null) {
                cacheRecord.attachments = new HashSet();
            }
            Set<Download.Attachment> set = cacheRecord.attachments;
            Uri uri2 = linkInfo.uri;
            String uriText = uri2.toString();
            String text = cacheRecord.text;
            // The attachment reuses the same size and start time as the record, with its last two
            // fields left empty.
            set.add(new Download.Attachment(uriText, text, size, startTime, "", ""));
        } else {
            String title = linkInfo.title;
            if (title == null) {
                title = "";
            }
            cacheRecord.text = title;
        }
        cacheRecord.startTime = startTime;
        cacheRecord.size = size;
        // Records with either visibility flag set are returned without being enqueued.
        if (!linkInfo.isVisible && !linkInfo.isHidden) {
            ItemRegistry itemRegistry = ItemRegistry.instance;
            // A text already present in ItemRegistry.items skips the queue, so the record stays
            // neither valid nor enqueued.
            if (!ItemRegistry.items.containsKey(cacheRecord.text)) {
                cacheRecord.valid = true;
                cacheRecord.enqueued = true;
                StateRegistry stateRegistry = StateRegistry.instance;
                StateRegistry.pendingRequests.add(cacheRecord);
                // The count is set to 1, not incremented, so an earlier count under the same text
                // is replaced.
                StateRegistry.urlVisitCounts.put(cacheRecord.text, 1);
            }
        }
        return cacheRecord;
    }

    @Override // evlenia.AbstractMediaLoader
    @NonNullValue
    public Status getMediaType() {
        return Status.TEMP;
    }
}
