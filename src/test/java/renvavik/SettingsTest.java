package renvavik;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browser job 10: settings open the about page, whose links open the web page screen. */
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
}
