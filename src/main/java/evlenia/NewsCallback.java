/*
 * Receives a news item from NewsPager.loadNextItem, stores a non-null item on the task's loader,
 * sets newsLoaded and starts caching the item's image.
 */
package evlenia;

import com.manage.file.db.bean.NewsBean;

import java.util.List;

public class NewsCallback implements NewsView {
    public final NewsLoadTask task;

    public NewsCallback(NewsLoadTask task) {
        this.task = task;
    }

    @Override
    public void onNewsLoaded(NewsBean newsBean) {
        // A null item leaves the loader's news and newsLoaded unchanged.
        if(newsBean==null)return;
        task.loader.newsLoaded=true;
        task.loader.news=newsBean;
        task.loader.loadImage(task.context,StringDecoder.decode(new byte[]{}, new byte[]{}),newsBean.getImg());
    }

    @Override
    public void onNewsListLoaded(List data) {
        // Lists are passed on to NewsBinder along with this callback.
        NewsBinder.bindNewsList(this, data);
    }
}
