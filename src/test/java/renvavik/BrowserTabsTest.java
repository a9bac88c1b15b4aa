package renvavik;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebSettings;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evlenia.BrowserWebView;
import evlenia.MoreBinding;
import evlenia.WebPagerFragment;
import evlenia.WebsiteListDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 3 (the browser screen's side): the tab switcher shows the open tabs and adds one;
 * the open-tabs list closes all after its confirm panel; a tab chosen in the switcher shows with its
 * page, and so does the current one when forward leaves the home page. The menu's desktop-site switch
 * reloads the tabs with the WebView's user agent without its mobile token, and back; its default-browser
 * switch opens the system's choice. Room refuses HomeRoomDB's hidden (empty)
 * name, so an in-memory database stands in.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTabsTest {
    @Before
    public void setUp() {
        BrowserTestSupport.openStores();
    }

    @Test
    public void tabSwitcherAndOpenTabsList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_OPEN_PAGE, true)
                .putExtra(BrowserActivity.EXTRA_PAGE_URL, "https://example.com/one");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebPagerFragment pages = activity.webPagerFragment;

        activity.onTabsRequested();
        assertEquals(View.VISIBLE, activity.binding.fragmentTabView.getVisibility());
        assertEquals("1", activity.tabSwitcherFragment.binding.tabCountText.getText().toString());
        activity.tabSwitcherFragment.binding.addTabButton.performClick();
        assertEquals(2, pages.getWebViews().size());
        assertEquals(1, pages.getCurrentTabIndex());
        assertEquals(View.GONE, activity.binding.fragmentTabView.getVisibility());
        assertNull(activity.tabSwitcherFragment);
        assertFalse(activity.homeFragment.isHidden());

        activity.onManageTabs();
        shadowOf(Looper.getMainLooper()).idle();
        WebsiteListDialog list = (WebsiteListDialog) activity.getSupportFragmentManager().findFragmentByTag("websites");
        assertEquals(2, list.adapter.getItemCount());
        list.binding.clearButton.performClick();
        assertEquals(View.VISIBLE, list.binding.confirmPanel.getVisibility());
        list.binding.confirmPanel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getWebViews().size());
        Fragment gone = activity.getSupportFragmentManager().findFragmentByTag("websites");
        assertNull(gone);
    }

    @Test
    public void switchingTabsShowsTheChosenTabsPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra(BrowserActivity.EXTRA_OPEN_PAGE, true)
                .putExtra(BrowserActivity.EXTRA_PAGE_URL, "https://example.com/one");
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebPagerFragment pages = activity.webPagerFragment;
        activity.onSearch("https://example.com/first");
        activity.onTabsRequested();
        activity.tabSwitcherFragment.binding.addTabButton.performClick();
        activity.onSearch("https://example.com/second");
        assertEquals(1, pages.getCurrentTabIndex());

        activity.onTabsRequested();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.tabSwitcherFragment.binding.tabScrollView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(0, pages.getCurrentTabIndex());
        assertEquals(View.VISIBLE, pages.getWebViews().get(0).getVisibility());
        assertEquals(View.GONE, pages.getWebViews().get(1).getVisibility());
        assertEquals("https://example.com/first", shadowOf(pages.getWebViews().get(0)).getLastLoadedUrl());
        assertFalse(pages.isHidden());
        assertEquals(View.GONE, activity.binding.fragmentTabView.getVisibility());

        // Home, then forward: the pages come back with the tab's page as it was.
        activity.onNavHome();
        activity.onNavForward();
        assertFalse(pages.isHidden());
        assertEquals("https://example.com/first", shadowOf(pages.getWebViews().get(0)).getLastLoadedUrl());
    }

    @Test
    public void menuSwitchesAskForTheDesktopSiteAndTheDefaultBrowser() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        activity.onSearch("https://example.com/first");
        activity.webPagerFragment.addNewTab();
        activity.onSearch("https://example.com/second");
        BrowserWebView current = activity.webPagerFragment.getWebViews().get(1);

        activity.onNavMenu();
        MoreBinding more = MoreBinding.bind(activity.morePopup.popupWindow.getContentView());
        assertFalse(more.desktopSiteSwitch.isChecked());
        more.desktopSiteSwitch.performClick();
        assertEquals(1, shadowOf(current).getReloadInvocations());
        assertFalse(current.getSettings().getUserAgentString().contains("Mobile"));
        assertFalse(activity.morePopup.isShowing());

        // The menu opens again with the switch on; off again, the mobile site.
        activity.onNavMenu();
        more = MoreBinding.bind(activity.morePopup.popupWindow.getContentView());
        assertTrue(more.desktopSiteSwitch.isChecked());
        more.desktopSiteSwitch.performClick();
        assertEquals(2, shadowOf(current).getReloadInvocations());
        assertEquals(WebSettings.getDefaultUserAgent(activity), current.getSettings().getUserAgentString());

        // The app takes the web links here: the switch is on, and a touch opens the system's choice.
        activity.onNavMenu();
        more = MoreBinding.bind(activity.morePopup.popupWindow.getContentView());
        assertTrue(more.defaultBrowserSwitch.isChecked());
        more.defaultBrowserSwitch.performClick();
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
