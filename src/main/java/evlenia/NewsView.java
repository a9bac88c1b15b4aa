package evlenia;

import com.manage.file.db.bean.NewsBean;

import java.util.List;

/** What NewsPager hands its pages to: one item (notifications) or a page of items (the list). */
public interface NewsView {
    void onNewsLoaded(NewsBean newsBean);

    void onNewsListLoaded(List data);
}
