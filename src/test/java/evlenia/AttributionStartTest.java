package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.adjust.sdk.Adjust;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 13, job 5: the attribution start takes the app token from the manifest's meta-data, once. */
@RunWith(RobolectricTestRunner.class)
public class AttributionStartTest {
    @Test
    public void adjustStartsWithTheManifestTokenOnce() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        Bundle metaData = new Bundle();
        metaData.putString(AdjustInitializer.TOKEN_META_KEY, "apptoken1234"); // the meta-data name is a hidden string ("")
        info.applicationInfo.metaData = metaData;

        EventLogger.initAdjust(null, false);
        assertNotNull(Adjust.config);
        assertEquals("apptoken1234", Adjust.config.appToken);
        assertEquals(5.0, Adjust.config.delayStart, 0.0);
        assertTrue(EventLogger.isInitialized());

        Adjust.config = null;
        EventLogger.initAdjust("othertoken", false);
        assertNull(Adjust.config);
    }
}
