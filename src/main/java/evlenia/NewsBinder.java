/*
 * Static entry points for binding a raw news list or a single NewsBean onto a NewsView.
 */
package evlenia;

import com.manage.file.db.bean.NewsBean;

import java.util.List;

public final class NewsBinder {

    public static void bindNewsList(NewsView resultView, List list) {
    }

    public static void bindNews(NewsView resultView, NewsBean bean) {
    }
}
