/*
 * Builds NewsDetailActivity2 with a NewsBean extra and checks that the bean's title and branding
 * appear in their TextViews. It then clicks the content layout and checks that BrowserActivity is
 * started and the popup finishes.
 */
package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.manage.file.db.bean.NewsBean;
import com.peltalio.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news popup card (NewsDetailActivity2) opens its item. */
@RunWith(RobolectricTestRunner.class)
public class NewsPopupTest {
    @Test
    public void showsTheCardAndATapOpensTheItem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity2.class);
        // The extras' names are hidden strings, "" in this copy.
        intent.putExtra("", new NewsBean("https://news/1", "https://img/1", "Rain tomorrow", "Daily", "t1"));
        NewsDetailActivity2 activity = Robolectric.buildActivity(NewsDetailActivity2.class, intent).setup().get();

        // The title is the bean's third constructor argument; the branding, checked next, is the
        // fourth.
        assertEquals("Rain tomorrow", ((TextView) activity.findViewById(R.id.tv_news_title)).getText().toString());
        assertEquals("Daily", ((TextView) activity.findViewById(R.id.tv_news_branding)).getText().toString());

        activity.findViewById(R.id.layout_content).performClick();
        // This reads the start recorded by the click just made.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        // The check comes after the start, so the single click has to both open the item and
        // finish the popup.
        assertTrue(activity.isFinishing());
    }
}
