/*
 * Runs the first-run guide in two settings. With notifications disabled, launching LoadingActivity
 * starts InfoActivity, which dismisses through NotifyManager and starts MediaNotificationService.
 * There, the RocketGuideFragment's permission request shows a rationale dialog whose confirm
 * button starts a settings screen for result, carrying the package name. In the second setting the
 * SDK level is forced to Q and the config answers true for every boolean, so the fragment requests
 * the two storage permissions.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.peltalio.browser.R;
import com.peltalio.browser.ui.fragment.RocketGuideFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import renvavik.InfoActivity;
import renvavik.LoadingActivity;
import renvavik.MediaNotificationService;

/** With notifications off, the first-run guide handles the permission and the rationale opens the settings screen;
 * on Android 10 with the remote flag on, it asks for the storage permissions. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionTest {
    @Test
    public void guideWithNotificationsOffHandlesThePermissionAndOpensTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // The permission's name is a hidden string (""), which Android refuses to request: granted here.
        shadowOf(app).grantPermissions(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Robolectric.buildActivity(LoadingActivity.class).setup();
        Intent info = shadowOf(app).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), info.getComponent().getClassName());
        // Drains the services LoadingActivity started, so the next started service read below is
        // one the guide started.
        while (shadowOf(app).getNextStartedService() != null) { }

        InfoActivity guide = Robolectric.buildActivity(InfoActivity.class, info).create().start().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NotifyManager.getInstance().dismissed);
        assertEquals(MediaNotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Found by type among the guide's fragments; it stays null if there is none, and the calls
        // below would then fail.
        RocketGuideFragment fragment = null;
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof RocketGuideFragment) fragment = (RocketGuideFragment) f;
        }
        // requestNotificationPermission must report that it went ahead; idling the looper then
        // lets the rationale dialog show.
        assertTrue(NotifyManager.getInstance().requestNotificationPermission(fragment));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog rationale = ShadowDialog.getLatestDialog();
        rationale.findViewById(R.id.confirm_button).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(guide).getNextStartedActivityForResult();
        assertNotNull(settings);
        assertEquals(app.getPackageName(), settings.intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    @Test
    public void guideOnAndroid10WithTheFlagOnAsksForStorage() {
        InfoActivity guide = Robolectric.buildActivity(InfoActivity.class).create().start().get();
        shadowOf(Looper.getMainLooper()).idle();
        RocketGuideFragment fragment = null;
        for (Fragment f : guide.getSupportFragmentManager().getFragments()) {
            if (f instanceof RocketGuideFragment) fragment = (RocketGuideFragment) f;
        }
        // Returns each default for ints and strings, true for every boolean, and runs posted tasks
        // at once. This way the flag that requestPermissionsIfNeeded reads is on and nothing is
        // deferred.
        AppManager.getInstance().config = new AppManager.ConfigSource() {
            public int getInt(String key, int defVal) { return defVal; }
            public String getString(String key, String defVal) { return defVal; }
            public boolean getBoolean(String key, boolean defVal) { return true; }
            public void post(Runnable task) { task.run(); }
        };
        // The real SDK level is saved. The finally block restores it and clears the config even if
        // the request throws, since both are static and would otherwise carry into other tests.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            fragment.requestPermissionsIfNeeded();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            AppManager.getInstance().config = null;
        }
        // WRITE is expected before READ; assertArrayEquals checks the order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(guide).getLastRequestedPermission().requestedPermissions);
    }
}
