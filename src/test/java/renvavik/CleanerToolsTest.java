/*
 * Drives each cleaner screen through Robolectric: start() points the app's static application
 * references at the test application, turns ads off and adds a primary external storage directory,
 * then each test builds a screen and checks which activity it starts next. waitForNext, shared by
 * the scanning tests, mixes real sleeps with main-looper time so background threads and timers can
 * finish. The storage tests set the all-files access app-op to allowed or ignored before the
 * screen starts, since that decides whether the scan runs at once or asks first. Some tests add a
 * color shadow or an in-memory database so the screens can build.
 */
package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import androidx.fragment.app.DialogFragment;
import androidx.room.Room;

import com.manage.file.widget.BaseTitle;
import com.manage.file.widget.RocketWifiSpeedView;
import com.peltalio.browser.R;
import com.peltalio.browser.db.HomeRoomDB;

import evlenia.AppEnvironment;
import evlenia.AppManager;
import evlenia.BandwidthProbe;

/** Each cleaner tool runs from its manifest entry to its next screen; declining storage access opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CleanerToolsTest {
    /**
     * Every test calls this first; the statics it sets are shared, so each test sets them again
     * rather than depending on an earlier test.
     */
    static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        AppEnvironment.application = app;
        AppManager.adsDisabled = true;
        // Gives Environment.getExternalStorageDirectory() a real directory, which the junk scan
        // test fills with files.
        ShadowEnvironment.addExternalDir("primary");
        return app;
    }

    // Runs the main looper (and real time, for threads and timers) until a screen is started.
    static Intent waitForNext(Application app, int seconds) throws Exception {
        // seconds × 10 rounds of 100 ms each, so waitForNext(app, 15) checks 150 times;
        // getNextStartedActivity removes what it returns, so each started screen is seen once.
        for (int i = 0; i < seconds * 10; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Null means nothing started within the limit.
        return null;
    }

    /**
     * Creates any missing parent folders, then fills the file with size zero bytes;
     * try-with-resources closes the stream even if the write fails.
     */
    static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void junkScanListsCategoriesThenCleansAndCountsDown() throws Exception {
        Application app = start();
        // With all-files access allowed, the scan starts at once without the storage dialog.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File root = Environment.getExternalStorageDirectory();
        // A 300 KB file under another package's data folder and a 70 KB .tmp file in Download; the
        // assertion below expects the list to show exactly two groups.
        File leftover = write(new File(root, "Android/data/com.gone.app/files/a.bin"), 300 * 1024);
        File temp = write(new File(root, "Download/old.tmp"), 70 * 1024);

        TrashScanActivity screen = Robolectric.buildActivity(TrashScanActivity.class,
                new Intent(app, TrashScanActivity.class)).setup().get();
        // Waits up to 15 seconds for scan and clean to open the next screen before the list is
        // inspected.
        Intent next = waitForNext(app, 15);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_content).getVisibility());
        ExpandableListView list = screen.findViewById(R.id.list_trash);
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertNotNull(next);
        assertEquals(SplashActivity5.class.getName(), next.getComponent().getClassName());
        // Deletion may still be running off the main thread, so this polls up to 50 times at 100
        // ms before asserting both files are gone.
        for (int i = 0; i < 50 && (leftover.exists() || temp.exists()); i++) Thread.sleep(100);
        assertFalse(leftover.exists());
        assertFalse(temp.exists());
    }

    @Test
    public void junkScanAsksForAllFilesAccessAndScansOnceGranted() throws Exception {
        Application app = start();
        // Ignored access makes the screen show its storage dialog, looked up below by tag.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ActivityController<TrashScanActivity> controller = Robolectric.buildActivity(TrashScanActivity.class,
                new Intent(app, TrashScanActivity.class)).setup();
        TrashScanActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        dialog.getDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The all-files settings screen for a result (its action is a hidden string), and the guide over it.
        ShadowActivity.IntentForResult settings = null;
        boolean guide = false;
        // Drains every started-for-result record: the guide arrives with request code -1, and any
        // other entry is kept as the settings request, whose code is needed to post the result.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(screen).getNextStartedActivityForResult()) != null; ) {
            if (r.requestCode == -1) guide |= GuideActivity.class.getName().equals(r.intent.getComponent().getClassName());
            else settings = r;
        }
        assertTrue(guide);
        assertNotNull(settings);
        while (shadowOf(app).getNextStartedActivity() != null) ;
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Access is granted first, then the settings result is posted through the activity result
        // registry as if the user came back, which starts the scan and leads to SplashActivity5.
        screen.getActivityResultRegistry().dispatchResult(settings.requestCode, Activity.RESULT_OK, null);
        assertEquals(SplashActivity5.class.getName(), waitForNext(app, 15).getComponent().getClassName());
    }

    @Test
    public void junkScanCancelInTheStorageDialogOpensTheMainScreen() throws Exception {
        Application app = start();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        TrashScanActivity screen = Robolectric.buildActivity(TrashScanActivity.class,
                new Intent(app, TrashScanActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        // Cancel declines storage access; the screen then starts BrowserActivity, read from the
        // screen's own started-activity record.
        dialog.getDialog().findViewById(R.id.cancel_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BrowserActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appScanEndsOnTheTaskCompletePage() throws Exception {
        Application app = start();
        // Only the next started screen matters, so the controller is not kept; up to 20 seconds
        // are allowed.
        Robolectric.buildActivity(RunningAppsActivity.class, new Intent(app, RunningAppsActivity.class)).setup();
        Intent next = waitForNext(app, 20);
        assertNotNull(next);
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void batteryScanShowsTheHealthView() throws Exception {
        Application app = start();
        // Only create() runs here so the listener is in place before start() and resume() begin
        // the animation.
        ActivityController<BatteryParticularsActivity> controller = Robolectric.buildActivity(BatteryParticularsActivity.class,
                new Intent(app, BatteryParticularsActivity.class)).create();
        BatteryParticularsActivity screen = controller.get();
        // The scan animation's asset name is a hidden string (""): Lottie's default failure listener would throw.
        screen.binding.scanAnimation.setFailureListener(error -> { });
        controller.start().resume().visible();
        // Up to 100 rounds of 100 ms until the result view shows.
        for (int i = 0; i < 100 && screen.binding.resultView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, screen.binding.scanAnimation.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.resultView.getVisibility());
    }

    @Test
    @Config(shadows = HiddenColorShadow.class)
    public void speedTestMeasuresTheLocalServerAndOpensTheTaskPage() throws Exception {
        Application app = start();
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each request gets 256 KB of zeros sent 64 KB per 100 ms, so a full body takes
                // about 400 ms, a transfer long enough to measure.
                return new MockResponse().setBody(new Buffer().write(new byte[256 * 1024])).throttleBody(64 * 1024, 100, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        });
        server.start();
        // Set before the screen is built so the probe reads this server; the finally block shuts
        // the server down even when an assertion fails.
        BandwidthProbe.url = server.url("/speed").toString();
        try {
            NetworkSpeedActivity screen = Robolectric.buildActivity(NetworkSpeedActivity.class,
                    new Intent(app, NetworkSpeedActivity.class)).setup().get();
            Intent next = waitForNext(app, 15);
            assertNotNull(next);
            assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(server.getRequestCount() > 0);
            // A positive byte rate on the gauge, with the request count above, shows the
            // measurement came from this server.
            assertTrue(screen.speedView.speedBytes > 0);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void titleBarWithTheSecondaryStyleOffShowsTheTitleInThePrimaryText() {
        // Builds the view from an attribute set rather than a layout, with the secondary style off
        // and a title text.
        BaseTitle title = new BaseTitle(start(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.baseTitleSecondary, "false").addAttribute(R.attr.baseTitleText, "Speed").build());
        assertEquals("Speed", title.primaryText.getText().toString());
    }

    @Test
    @Config(shadows = HiddenColorShadow.class)
    public void speedAboveTheTopBandKeepsTheGaugeAtFullScale() {
        RocketWifiSpeedView gauge = new RocketWifiSpeedView(start());
        // 200 × 1024 lies above the top band, so the expected angle is 150 + 8 × 30 = 390,
        // compared with zero tolerance.
        gauge.setSpeed(200 * 1024);
        assertEquals(150 + 8 * 30f, gauge.speedToAngle(), 0f);
    }

    @Test
    public void clearDataClearsCookiesAndKeepsTheChoice() throws Exception {
        Application app = start();
        // The history database's name is a hidden string (""): Room refuses it, so an in-memory one stands in.
        java.lang.reflect.Field db = HomeRoomDB.class.getDeclaredField("INSTANCE");
        // Replaces the singleton through reflection before the screen opens, so it uses the
        // in-memory database.
        db.setAccessible(true);
        db.set(null, Room.inMemoryDatabaseBuilder(app, HomeRoomDB.class).build());
        CookieManager cookies = CookieManager.getInstance();
        cookies.setCookie("https://example.com", "a=b");
        ClearDataActivity screen = Robolectric.buildActivity(ClearDataActivity.class).setup().get();
        // On a first run cookies are checked; clearing with the box checked empties the cookie
        // store and opens SplashActivity6.
        assertTrue(screen.binding.cookiesCheckbox.isChecked());
        screen.binding.clearDateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cookies.hasCookies());
        assertEquals(SplashActivity6.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The choice keys are hidden strings (all ""): the last box written, cookies, stands for all four.
        cookies.setCookie("https://example.com", "a=b");
        ClearDataActivity second = Robolectric.buildActivity(ClearDataActivity.class).setup().get();
        // Unchecking before clearing keeps the new cookie, and the third screen reads the
        // unchecked box back, showing the choice was saved.
        second.binding.cookiesCheckbox.setChecked(false);
        second.binding.clearDateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cookies.hasCookies());
        ClearDataActivity third = Robolectric.buildActivity(ClearDataActivity.class).setup().get();
        assertFalse(third.binding.cookiesCheckbox.isChecked());
    }
}
