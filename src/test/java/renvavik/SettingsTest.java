package renvavik;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 10: settings open the about page, whose links open the web page screen; the
 * default-browser switch shows whether the system opens web links here, and asks the system to change
 * it. (The role service's name is a hidden string, so the request goes to the default-apps settings.)
 * The clear-data row opens its screen; the version row, with no newer version in the remote config
 * (its key is a hidden string, so none is read), says the app is up to date.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void aboutPageAndItsLinks() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.settingAboutLayout.performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), about.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, about).setup().get();
        main.binding.firstItemView.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        main.binding.backView.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void defaultBrowserSwitchFollowsTheSystemChoice() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(settings.binding.settingSetDefSwitch.isChecked());

        // Another browser takes the web links: the switch is off and the row asks to change it.
        PackageManager pm = settings.getPackageManager();
        pm.setComponentEnabledSetting(new ComponentName(settings, BrowserActivity.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        ResolveInfo other = new ResolveInfo();
        other.activityInfo = new ActivityInfo();
        other.activityInfo.packageName = "com.example.otherbrowser";
        other.activityInfo.name = "Browser";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://")).addCategory(Intent.CATEGORY_BROWSABLE);
        shadowOf(pm).addResolveInfoForIntent(web, other);
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings = controller.get();
        assertFalse(settings.binding.settingSetDefSwitch.isChecked());
        assertEquals(View.VISIBLE, settings.binding.settingSetDefLayout.getVisibility());

        settings.binding.settingSetDefSwitch.setChecked(true);
        assertEquals(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        // Back from the system settings with nothing changed, the switch reads the choice again.
        controller.pause().resume();
        assertFalse(settings.binding.settingSetDefSwitch.isChecked());
    }

    @Test
    public void clearDataAndVersionRows() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.settingCleanDateLayout.performClick();
        assertEquals(ClearDataActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.binding.settingCheckVersionLayout.performClick();
        assertEquals(settings.getString(com.peltalio.browser.R.string.a4p), ShadowToast.getTextOfLatestToast());
    }
}
