package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.manage.file.widget.turbo_clean.TurboCleanScannedListView;

import evlenia.AppComponent;
import evlenia.ScanTaskType;
import evlenia.TreeNode;

/**
 * The turbo clean screen scans through the engine (FileScanner3): every category scanner
 * reports its end (the media ones too), and the groups reach the screen's list. The files laid out in external
 * storage come in through the deep clean's folder walk (the rule database and the media store are empty here);
 * the chosen groups are deleted, and the finish animation opens the task-complete page.
 */
@RunWith(RobolectricTestRunner.class)
public class TurboCleanScanTest {

    static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void fastScanListsTheFilesThenCleansTheChosenGroups() throws Exception {
        assertTrue("the app's start inits the engine", AppComponent.impl.isInitialized());
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("primary");
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        File root = Environment.getExternalStorageDirectory();
        File video = write(new File(root, "Movies/clip.mp4"), 50 * 1024);
        File log = write(new File(root, "Download/old/app.log"), 20 * 1024);
        Intent intent = new Intent(app, TurboCleanActivity.class)
                .putExtra(TurboCleanActivity.EXTRA_TASK, ScanTaskType.FastScanTask.INSTANCE);
        TurboCleanActivity activity = Robolectric.buildActivity(TurboCleanActivity.class, intent).setup().get();

        ArrayList<TreeNode> results = null;
        for (int i = 0; i < 2400 && results == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            results = TurboCleanActivity.access$getViewModel$p(activity).getResults().getValue();
        }
        
        assertNotNull("the scan finished and delivered its groups", results);
        assertEquals("one group for each of the 15 categories the engine scans, Line's too", 15, results.size());
        TurboCleanScannedListView list = TurboCleanActivity.access$getBinding$p(activity).scannedListView;
        assertEquals(results, list.groups);
        assertFalse(activity.isFinishing());

        // Choose every group that holds something, then clean
        list.listView.measure(0, 0);
        list.listView.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.groups.size(); i++) {
            if (list.groups.get(i).getTotalSize() > 0) list.listView.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals(70 * 1024, list.getSelectedSize());
        ArrayList<TreeNode> shown = new ArrayList<>(results);
        list.cleanButton.performClick();
        // The shown list is edited on the main thread only: it stays as it was while that thread is held here
        Thread.sleep(300);
        assertEquals(shown, results);
        Intent next = null;
        for (int i = 0; i < 800 && next == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertFalse(video.exists());
        assertFalse(log.exists());
        // The task id travels under a hidden extra key: only the page is checked
        assertNotNull("the finish animation opened the next page", next);
        assertEquals(TaskDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
