package renvavik;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evlenia.BrowserConfig;
import evlenia.FunctionAdapter;
import evlenia.HomeFragment;
import evlenia.WebsiteListDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 8 (the home page as the browser screen hosts it): the function grid holds its tiles;
 * the settings tile opens the settings, the tabs tile the open-tabs list. Browser job 7 (home's
 * side): the engine icon's popup lists the three engines and a tap sets the chosen one (its icon on
 * home, its URL, a hidden string and so blank here, in BrowserConfig). Room refuses
 * HomeRoomDB's hidden (empty) name, so an in-memory database stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @Before
    public void setUp() {
        BrowserTestSupport.openStores();
    }

    @Test
    public void functionGridOpensItsTools() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        HomeFragment home = activity.homeFragment;
        FunctionAdapter grid = (FunctionAdapter) home.binding.functionalAreaGridView.getAdapter();
        assertEquals(7, grid.getItemCount());

        home.onItemClick(grid.items.get(0));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());

        home.onItemClick(grid.items.get(2));
        shadowOf(Looper.getMainLooper()).idle();
        WebsiteListDialog list = (WebsiteListDialog) activity.getSupportFragmentManager().findFragmentByTag("websites");
        assertNotNull(list);
        assertEquals(1, list.adapter.getItemCount());
    }

    @Test
    public void enginePopupSetsTheChosenEngine() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        HomeFragment home = activity.homeFragment;
        BrowserConfig.KEY_NINE = "before";
        home.binding.searchEngineIcon.performClick();
        assertTrue(home.enginePopup.isShowing());
        RecyclerView list = home.enginePopup.popupWindow.getContentView().findViewById(com.peltalio.browser.R.id.me);
        assertEquals(3, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        View second = list.getChildAt(1);
        float y = second.getTop() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(com.peltalio.browser.R.drawable.a62, shadowOf(home.binding.searchEngineIcon.getDrawable()).getCreatedFromResId());
        assertEquals("", BrowserConfig.KEY_NINE);
        assertFalse(home.enginePopup.isShowing());
    }
}
