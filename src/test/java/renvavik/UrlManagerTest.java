package renvavik;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.peltalio.browser.db.BooksBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import evlenia.BookAdapter;
import evlenia.BookmarksFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 9: the bookmarks and history manager opens on the tab asked for (the intent
 * BrowserActivity starts it with); the filter box shows and clears; a chosen bookmark is handed
 * back as the result, with its URL. Room
 * refuses HomeRoomDB's hidden (empty) name, so an in-memory database stands in; the DAOs' SQL is
 * hidden too, so the bookmark listed is handed to the list as the database would.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlManagerTest {
    @Before
    public void setUp() {
        BrowserTestSupport.openStores();
    }

    @Test
    public void opensOnItsTabFiltersAndReturnsTheChosenBookmark() {
        Intent manager = UrlManagerActivity.Companion.createIntent(RuntimeEnvironment.getApplication(),
                UrlManagerActivity.TAB_INDEX_SECOND);
        UrlManagerActivity activity = Robolectric.buildActivity(UrlManagerActivity.class, manager).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UrlManagerActivity.TAB_INDEX_SECOND, activity.binding.viewPager.getCurrentItem());

        activity.binding.urlInput.setText("exa");
        assertEquals(View.VISIBLE, activity.binding.clearButton.getVisibility());
        activity.binding.clearButton.performClick();
        assertEquals(View.GONE, activity.binding.clearButton.getVisibility());

        BookmarksFragment bookmarks = UrlManagerActivity.getFirstModelOf(activity);
        BooksBean bean = new BooksBean();
        bean.pageUrl = "https://example.com/saved";
        bookmarks.updateList(Collections.singletonList(bean));
        BookAdapter adapter = (BookAdapter) bookmarks.binding.recyclerView.getAdapter();
        BookAdapter.BookViewHolder row = adapter.onCreateViewHolder(bookmarks.binding.recyclerView, 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bundle extras = shadowOf(activity).getResultIntent().getExtras();
        boolean urlReturned = false;
        for (String key : extras.keySet()) {
            urlReturned |= "https://example.com/saved".equals(extras.get(key));
        }
        assertTrue(urlReturned);
    }
}
