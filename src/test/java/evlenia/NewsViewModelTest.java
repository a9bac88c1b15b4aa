package evlenia;

import static org.junit.Assert.*;

import com.component.news.model.NewsItemBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 8, job 5: the home page's channel list model gets its items from the news feed (test's news server). */
@RunWith(RobolectricTestRunner.class)
public class NewsViewModelTest {
    @Test
    public void firstPageComesFromTheFeed() throws Exception {
        NewsFeedTest.newsServer();

        NewsViewModel model = new NewsViewModel();
        model.loadNews(1, null);
        assertEquals(NewsLoadState.LOADING, model.getLoadStateLiveData().getValue());
        assertTrue(NewsFeedTest.waitFor(() -> model.getNews().getValue() != null));

        assertEquals(NewsLoadState.SUCCESS, model.getLoadStateLiveData().getValue());
        Set<String> aids = new HashSet<>();
        for (NewsItemBean item : model.getNews().getValue()) aids.add(item.getAid());
        assertEquals(new HashSet<>(List.of("a1", "a2")), aids);
    }
}
