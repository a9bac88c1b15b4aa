package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The tracker the app's start registers (AppManager.initTracker -> Analytics.init)
 * reports a session when the first screen starts, none when the app comes back within 30 s, and a
 * new one after 30 s in the background or at once after an update.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTrackingTest {
    private static final String SESSION_START = "code=84019829";

    @Before
    public void freshProcess() {
        Prefs.preferences = null;
        PackageInfoUtils.versionCode = 0;
        // let the start's remote-config fetch finish, then drop what the start stored: hidden keys are all "",
        // so its flags would be read as the version and the prompt mark the tracker reads
        ShadowLooper.idleMainLooper();
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore3.CachedSharedPreferences.instances.clear();
        app.getSharedPreferences(PreferenceStore3.prefsName, 0).edit().clear().commit();
        app.getSharedPreferences("", 0).edit().clear().commit();
        // the version last seen is this one
        PreferenceStore3.putLongPref("", AppEnvironment.getVersionCode());
        ActivityLifecycleTracker.firstStart = true;
        ActivityLifecycleTracker.sessionReported = false;
    }

    @After
    public void forgetTheUpdate() {
        PackageInfoUtils.versionCode = 0;
    }

    private static int sessions() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Analytics.TAG)) {
            if (item.msg.contains(SESSION_START)) n++;
        }
        return n;
    }

    private static ActivityLifecycleTracker tracker(Application app) {
        ArrayList<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof ActivityLifecycleTracker) return (ActivityLifecycleTracker) callback;
        }
        throw new AssertionError("no ActivityLifecycleTracker registered at start");
    }

    @Test
    public void newSessionOnlyAfterThirtySecondsInTheBackground() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).create().start().stop();
        assertEquals(1, sessions());

        Robolectric.buildActivity(Activity.class).create().start().stop();
        assertEquals(1, sessions());

        tracker(app).lastStopTime -= 31000;
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(2, sessions());
    }

    @Test
    public void newSessionAtOnceWhenTheVersionChanged() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).create().start().stop();
        assertEquals(1, sessions());

        // the app is updated while in the background for a few seconds only
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionCode = AppEnvironment.getVersionCode() + 1;
        installed.setLongVersionCode(installed.versionCode);
        Robolectric.buildActivity(Activity.class).create().start().stop();
        assertEquals(2, sessions());

        Robolectric.buildActivity(Activity.class).create().start();
        assertEquals(2, sessions());
    }
}
