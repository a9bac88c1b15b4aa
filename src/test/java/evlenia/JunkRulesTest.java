/*
 * Exercises the junk scan and clean, first through ScanManager2 directly and then through
 * TrashScanActivity, on Robolectric's external storage. The first test writes files of known
 * sizes, checks each category's size, then cleans in two passes and checks which files remain. The
 * second lets the screen scan, unchecks one group in its result list, and waits for the automatic
 * clean and the next screen.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import android.app.AppOpsManager;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.peltalio.browser.R;

import renvavik.SplashActivity5;
import renvavik.TrashScanActivity;

/** Which files the junk scan puts in which category, and what a clean deletes. */
@RunWith(RobolectricTestRunner.class)
public class JunkRulesTest {
    /**
     * Creates any missing parent folders and fills the file with size zero bytes, so each file's
     * length equals size for the size checks.
     */
    static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void eachFolderCountsInItsCategoryAndOnlyTheChosenOnesAreDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("primary");
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.still.here";
        // Only this package is installed, so com.gone.app's data folder has no live app behind it.
        shadowOf(app.getPackageManager()).installPackage(installed);
        File root = Environment.getExternalStorageDirectory();
        File gone = write(new File(root, "Android/data/com.gone.app/files/a.bin"), 3000);
        File cache = write(new File(root, "Android/data/com.still.here/cache/c.bin"), 2000);
        File kept = write(new File(root, "Android/data/com.still.here/files/keep.bin"), 5000);
        File own = write(new File(root, "Android/data/" + app.getPackageName() + "/files/own.bin"), 7000);
        File log = write(new File(root, "a/b/old.log"), 400);
        File deepLog = write(new File(root, "a/b/c/too-deep.log"), 800);
        File thumbs = write(new File(root, "DCIM/.thumbnails/t.jpg"), 600);

        ScanManager2 manager = ScanManager2.getInstance();
        manager.runScan(app);

        // Worked numbers: junk is the 3000-byte leftover, cache the 2000-byte folder, and system
        // is 400 + 600 = 1000 from old.log and the thumbnail. The total is 3000 + 2000 + 1000 =
        // 6000. The 800-byte deep log and the files of the installed app and of this app add
        // nothing.
        assertEquals(1, manager.getJunkItems().size());
        assertEquals(3000, manager.getJunkSize());
        assertEquals(1, manager.getCacheItems().size());
        assertEquals(2000, manager.getCacheSize());
        assertEquals(Long.valueOf(1000), manager.getSystemSize());
        assertEquals(6000, manager.getTotalSize());

        // The caches chosen, app junk and system junk left unchecked.
        manager.prepareClean(new ArrayList<>(), manager.getCacheItems(), Collections.emptyList(), false, false, null);
        // The clean runs off the test thread: poll up to 50 × 100 ms for the file to go, then wait
        // briefly and drain the main looper so that work posted back there runs before the sizes
        // are read.
        for (int i = 0; i < 50 && cache.exists(); i++) Thread.sleep(100);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cache.exists());
        assertTrue(gone.exists() && kept.exists() && own.exists() && log.exists() && deepLog.exists() && thumbs.exists());
        assertEquals(0, manager.getCacheSize());
        assertEquals(3000, manager.getJunkSize());

        // Then the system junk too: the .log within three levels and the thumbnails go.
        manager.prepareClean(manager.getJunkItems(), new ArrayList<>(), Collections.emptyList(), false, true, null);
        for (int i = 0; i < 50 && (gone.exists() || log.exists()); i++) Thread.sleep(100);
        assertFalse(gone.exists() || log.exists() || thumbs.exists());
        assertTrue(kept.exists() && own.exists() && deepLog.exists());
    }

    @Test
    public void aCategoryUncheckedOnTheResultListIsKeptByTheClean() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.application = app;
        AppEnvironment.application = app;
        AppManager.adsDisabled = true;
        ShadowEnvironment.addExternalDir("primary");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        File root = Environment.getExternalStorageDirectory();
        File leftover = write(new File(root, "Android/data/com.gone.app/files/a.bin"), 3000);
        File log = write(new File(root, "Download/old.log"), 400);

        TrashScanActivity screen = Robolectric.buildActivity(TrashScanActivity.class,
                new Intent(app, TrashScanActivity.class)).setup().get();
        View content = screen.findViewById(R.id.layout_content);
        // The scan runs in the background: up to 150 rounds of a 100 ms sleep plus 100 ms of main
        // looper time, until the result content is visible.
        for (int i = 0; i < 150 && content.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The result list shows app junk (11) and system junk (14); the clean starts on its own shortly after.
        ExpandableListView list = screen.findViewById(R.id.list_trash);
        // Group order is not assumed for system junk: its index is found by task id 14.
        int system = -1;
        for (int i = 0; i < screen.groupBeans.size(); i++) {
            if (screen.groupBeans.get(i).getItem_clear_task_id() == 14) system = i;
        }
        assertEquals(2, screen.groupBeans.size());
        assertEquals(3000, screen.groupBeans.get(0).getItem_file_all_size());
        // Builds that group's row through the list's own adapter and clicks its check box,
        // unchecking system junk before the clean starts.
        list.getExpandableListAdapter().getGroupView(system, false, null, list).findViewById(R.id.iv_check).performClick();

        Intent next = null;
        // Polls up to ten seconds, advancing the main looper each round, until the screen starts
        // another activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SplashActivity5.class.getName(), next.getComponent().getClassName());
        for (int i = 0; i < 50 && leftover.exists(); i++) Thread.sleep(100);
        assertFalse(leftover.exists());
        assertTrue(log.exists());
    }
}
