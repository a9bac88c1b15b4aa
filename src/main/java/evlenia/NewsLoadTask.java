/*
 * Background task that asks the loader's news repository for its next item on an IO thread, with
 * results delivered through NewsCallback.
 */
package evlenia;

import android.content.Context;

import com.blankj.utilcode.util.ThreadUtils;

public class NewsLoadTask extends ThreadUtils.SimpleTask<String> {
    public final MainContentLoader loader;
    public final Context context;

    public NewsLoadTask(MainContentLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public String doInBackground() throws Throwable {
        // The task hands itself to NewsCallback so the callback can reach both the loader and the
        // context.
        loader.newsRepository.loadNextItem(context, false, new NewsCallback(this));
        return null;
    }

    @Override
    public void onSuccess(String unused) {

    }
}
