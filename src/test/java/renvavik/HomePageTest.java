package renvavik;

import android.content.Intent;
import android.os.Looper;

import androidx.room.Room;

import com.peltalio.browser.db.HomeRoomDB;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import evlenia.FunctionAdapter;
import evlenia.HomeFragment;
import evlenia.WebsiteListDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 8 (the home page as the browser screen hosts it): the function grid holds its tiles;
 * the settings tile opens the settings, the tabs tile the open-tabs list. Room refuses
 * HomeRoomDB's hidden (empty) name, so an in-memory database stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(HomeRoomDB.class, "INSTANCE",
                Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HomeRoomDB.class).build());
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
}
