/*
 * Builds Download items with the DOCUMENT status, either from a cursor row or from a LinkInfo
 * link. Both builders set the same fixed fields (retry count 22, ready, not valid, not selected)
 * and fill timeText from the start time through DateUtils3.formatter. The link builder also writes
 * into the shared StateRegistry, so calling it changes state beyond the object it returns.
 */
package evlenia;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class DocumentItemFactory extends AbstractMediaLoader {
    @Override
    @Nullable
    public  Download buildFromCursor(@Nullable Context context, @NotNull Cursor cursor, @NotNull String s) {
        Download bean = new Download();
        bean.retryCount = 22;
        bean.status = Status.DOCUMENT;
        bean.ready = true;
        bean.text = s;
        long time = bean.startTime = dateModified;
        bean.size = size;
        bean.valid = false;
        bean.selected = false;
        bean.timeText = DateUtils3.formatter.format(time);
        return bean;
    }


    @NotNull
    @Override
    public Status getMediaType() {
        return Status.DOCUMENT;
    }

    @Nullable
    @Override
    public  Download buildFromLink(@Nullable Context context, @NotNull LinkInfo info, long size, long startTime) {
        Download bean = new Download();
        bean.retryCount = 22;
        bean.status = Status.DOCUMENT;
        bean.ready = true;
        Uri uri = info.uri;
        // With a URI, the displayed text comes from HostResolver and sourceUrl keeps the raw URI
        // string; without one, the title is used, or an empty string when the title is null.
        if (uri != null) {
            bean.text = HostResolver.resolver.resolve(context, uri.toString());
            bean.sourceUrl = info.uri.toString();
        } else {
            bean.text = info.title == null ? "" : info.title;
        }

        bean.startTime = startTime;
        bean.size = size;
        bean.valid = false;
        bean.selected = false;
        bean.timeText = DateUtils3.formatter.format(startTime);
        // register each new text once
        if (!info.isVisible && !info.isExcluded && !ItemRegistry.entries.containsKey(bean.text)) {
            StateRegistry.pending.add(bean);
            StateRegistry.urlVisitCounts.put(bean.text, 1);
        }
        return bean;
    }
}
