/*
 * One test hosts RocketCleanFragment in a FragmentActivity on emulated primary external storage,
 * with manage-storage access allowed and one 64 KiB file under Movies. It polls the fragment's
 * StorageViewModel, sleeping and advancing the main looper in 25 ms steps. It waits first for the
 * storage figures, then for both the file and cache totals. It then checks the deep-clean progress
 * bar against a percentage computed from the same directory. Finally it clicks the junk-scan tile
 * and checks the started activity and its task extra.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import renvavik.TurboCleanActivity;

/**
 * The cleaner dashboard (RocketCleanFragment) shows the storage in use and the file and cache totals,
 * and its tiles open their tasks. Its file and cache scans start together: the engine takes one at a time and the
 * second waits for the first.
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerDashboardTest {

    @Test
    public void dashboardShowsTheStorageAndTheTotalsAndOpensTheVideoClean() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("primary");
        // The app op for managing all external storage is set to allowed for this process's uid
        // and package, so the fragment's storage access is granted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // 64 KiB of zeros, which the file-total assertion later uses as its lower bound.
            out.write(new byte[64 * 1024]);
        }
        // Nothing in the first commit places the fragment (RocketCleanFragment.newInstance has no caller): the test hosts it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RocketCleanFragment fragment = RocketCleanFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        StorageViewModel model = RocketCleanFragment.access$getViewModel$p(fragment);
        // Up to 1200 rounds of 25 ms, about 30 s of wall time, with the looper advanced by the
        // same amount each round so that posted results are delivered.
        for (int i = 0; i < 1200 && model.getStorageLive().getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertNotNull("the storage figures arrived", model.getStorageLive().getValue());
        // Up to 2400 rounds, about 60 s, until both totals are non-null; the engine runs the two
        // scans one after the other, so the second total arrives later.
        for (int i = 0; i < 2400 && (model.getFileSizeLive().getValue() == null || model.getCacheSizeLive().getValue() == null); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue("the file total counts the laid-out file", model.getFileSizeLive().getValue() >= 64 * 1024);
        assertNotNull("the cache total", model.getCacheSizeLive().getValue());
        File storage = Environment.getExternalStorageDirectory();
        long total = storage.getTotalSpace() / (1024 * 1024);
        // Sizes are whole MiB, with used computed as total minus free. For example, total 100 and
        // free 37 give used 63, so the bar should read 63, and the delta of 1 absorbs rounding
        // differences.
        long used = total - storage.getFreeSpace() / (1024 * 1024);
        DeepCleanBinding deepClean = RocketCleanFragment.access$getBinding$p(fragment).cleanViewDeepClean;
        assertEquals((int) (used / (double) total * 100), deepClean.storageProgress.getProgress(), 1);

        RocketCleanFragment.access$getBinding$p(fragment).cleanViewJunkScan.scanView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TurboCleanActivity.class.getName(), next.getComponent().getClassName());
        // assertSame requires the extra read back to be the same VideoScanTask singleton instance.
        assertSame(ScanTaskType.VideoScanTask.INSTANCE, next.getSerializableExtra(TurboCleanActivity.EXTRA_TASK));
    }
}
