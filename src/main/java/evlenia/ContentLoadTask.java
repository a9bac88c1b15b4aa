/*
 * Background task that asks the loader's content repository for its next entry on an IO thread,
 * with results delivered through ContentEntryCallback.
 */
package evlenia;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;

public class ContentLoadTask extends ThreadUtils.SimpleTask<String> {
    public final MainContentLoader loader;
    public final Context context;

    public ContentLoadTask(MainContentLoader loader, Context context) {
        this.loader = loader;
        this.context=context;
    }

    @Override
    public String doInBackground() throws Throwable {
        // The task hands itself to the callback so the callback can reach both the loader and the
        // context.
        loader.contentRepository.advance(context, new ContentEntryCallback(this));
        return null;
    }

    @Override
    public void onSuccess(String s) {
    }
}
