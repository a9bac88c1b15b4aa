package evlenia;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 7, job 1: the junk scan sorts files laid out in storage into its categories and cleans them. */
@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {
    static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void scanSortsJunkAndCleanDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        File leftover = write(new File(root, "Android/data/com.gone.app/files/a.bin"), 3000);
        File ownCache = write(new File(root, "Android/data/" + app.getPackageName() + "/cache/c.bin"), 500);
        File temp = write(new File(root, "Download/old.tmp"), 700);
        File ad = write(new File(root, ".adcache/x.bin"), 900);

        ScanManager2 manager = ScanManager2.getInstance();
        manager.application = app;
        manager.runScan(app);

        assertEquals(1, manager.getJunkItems().size());
        assertEquals("com.gone.app", manager.getJunkItems().get(0).getGroupName());
        assertEquals(3000, manager.getJunkSize());
        assertEquals(900L, (long) manager.getAdSize());
        assertTrue(manager.getSystemSize() >= 700);
        assertTrue(manager.getTotalSize() >= 4600);
        assertTrue(ownCache.exists());

        manager.prepareClean(new ArrayList<>(manager.getJunkItems()), Collections.emptyList(),
                Collections.emptyList(), true, true, null);
        for (int i = 0; i < 50 && (leftover.exists() || temp.exists() || ad.exists()); i++) Thread.sleep(100);
        assertFalse(leftover.exists());
        assertFalse(temp.exists());
        assertFalse(ad.exists());
    }
}
