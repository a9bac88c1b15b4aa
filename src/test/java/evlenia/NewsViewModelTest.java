/*
 * Reuses NewsFeedTest's shared server and feed to check two consumers. The first is
 * NewsViewModel's load state and news list. The second is HomeNewsFragment, which lists its
 * placement's items in a RecyclerView inside a bare FragmentActivity and opens BrowserActivity
 * when an item is tapped.
 */
package evlenia;

import static org.junit.Assert.*;

import com.component.news.model.NewsItemBean;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;
import renvavik.BrowserActivity;

import static org.robolectric.Shadows.shadowOf;

/** The home page's channel list model gets its items from the news feed (test's news server). */
@RunWith(RobolectricTestRunner.class)
public class NewsViewModelTest {
    @Test
    public void firstPageComesFromTheFeed() throws Exception {
        NewsFeedTest.newsServer();

        NewsViewModel model = new NewsViewModel();
        model.loadNews(1, null);
        // loadNews sets LOADING before the network answers, so the state can be checked right
        // away. It must read SUCCESS once the news value arrives.
        assertEquals(NewsLoadState.LOADING, model.getLoadStateLiveData().getValue());
        assertTrue(NewsFeedTest.waitFor(() -> model.getNews().getValue() != null));

        assertEquals(NewsLoadState.SUCCESS, model.getLoadStateLiveData().getValue());
        Set<String> aids = new HashSet<>();
        // Comparing sets checks which items arrived, not their order.
        for (NewsItemBean item : model.getNews().getValue()) aids.add(item.getAid());
        assertEquals(new HashSet<>(List.of("a1", "a2")), aids);
    }

    @Test
    public void homeChannelPageListsItsChannelFromTheFeedAndATapOpensTheArticle() throws Exception {
        NewsFeedTest.newsServer();
        // The hidden keys are all blank: the start-up's remote-config "fetched" flag (a boolean) lands
        // where the prompt counter (an int) is read on each activity start. Let the start-up finish,
        // then start the counter from 0.
        PreferenceStore3.CachedSharedPreferences.instances.clear();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Prefs.putValue(AppEnvironment.application, "", 0);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Channel index 0 and placement p, the placement name in FEED. The request body must carry
        // that name in quotes.
        HomeNewsFragment page = HomeNewsFragment.newInstance(0, "p");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.binding.recyclerView;
        // A count of 2 matches the two items in placement p.
        assertTrue(NewsFeedTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        RecordedRequest request = NewsFeedTest.server.takeRequest();
        assertTrue(request.getBody().readUtf8().contains("\"p\""));

        // The list is measured and laid out at a fixed 1080 by 1920 so view holders exist. Before
        // layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // The tap passes the first item's URL to BrowserActivity under KEY_CHROME_PAGE_URL.
        assertEquals(page.adapter.getItem(0).getUrl(), next.getStringExtra("KEY_CHROME_PAGE_URL"));
    }
}
