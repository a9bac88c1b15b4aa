/*
 * Checks a start through the manifest. The Application must be a PowerApplication, and the
 * activity resolved for the MAIN/LAUNCHER intent must be LoadingActivity. The guide-passed flag is
 * stored first so the launcher takes the returning path. After one second of looper time, its
 * progress bar must be shown and both the bar and the activity's progress field must be above
 * zero.
 */
package com.peltalio.browser.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ProgressBar;

import com.peltalio.browser.PowerApplication;
import com.peltalio.browser.R;

import evlenia.PreferenceStore2;
import evlenia.StringDecoder;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import renvavik.LoadingActivity;

/** The app starts through its manifest: its Application, then its launcher, which shows its progress. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void launcherFromTheManifestShowsItsProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PowerApplication);
        // a returning start: the guide has been passed once (what RocketGuideFragment.finishGuide stores)
        PreferenceStore2.getInstance().put(app, StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.TRUE);
        // setPackage limits the match to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(LoadingActivity.class.getName(), launcher.activityInfo.name);

        // The class is loaded from the resolved name, not a class literal, so the test starts
        // whatever the manifest names.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, main.setClassName(app, launcher.activityInfo.name)).setup().get();
        // One second of posted and delayed work runs, enough for the progress to move above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        ProgressBar progressBar = activity.findViewById(R.id.wx);
        assertTrue(progressBar.isShown());
        assertTrue(progressBar.getProgress() > 0);
        // Both the bar and the activity's own field are checked, so progress kept in the field but
        // not shown on the bar would fail.
        assertTrue(((LoadingActivity) activity).progress > 0);
    }
}
