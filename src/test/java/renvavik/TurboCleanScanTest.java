package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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
 * Issue 7, job 2: the turbo clean screen scans through the engine (FileScanner3): every category scanner
 * reports its end (the media ones too), and the groups reach the screen's list. The rule database and the
 * media store are empty here, so the groups hold nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class TurboCleanScanTest {

    @Test
    public void fastScanRunsTheEngineAndListsItsGroups() throws Exception {
        assertTrue("the app's start inits the engine", AppComponent.impl.isInitialized());
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("primary");
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        Intent intent = new Intent(app, TurboCleanActivity.class)
                .putExtra(TurboCleanActivity.EXTRA_TASK, ScanTaskType.FastScanTask.INSTANCE);
        TurboCleanActivity activity = Robolectric.buildActivity(TurboCleanActivity.class, intent).setup().get();

        ArrayList<TreeNode> results = null;
        for (int i = 0; i < 1200 && results == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            results = TurboCleanActivity.access$getViewModel$p(activity).getResults().getValue();
        }
        
        assertNotNull("the scan finished and delivered its groups", results);
        assertFalse("one group per category that has one", results.isEmpty());
        TurboCleanScannedListView list = TurboCleanActivity.access$getBinding$p(activity).scannedListView;
        assertEquals(results, list.groups);
        assertFalse(activity.isFinishing());
    }
}
