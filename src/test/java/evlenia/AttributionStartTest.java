package evlenia;

import static org.junit.Assert.*;


import com.adjust.sdk.Adjust;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start starts attribution, once. */
@RunWith(RobolectricTestRunner.class)
public class AttributionStartTest {
    @Test
    public void adjustStartsFromTheAppStartOnce() {
        // PowerApplication.onCreate started attribution; the manifest here carries no token meta-data
        assertNotNull(Adjust.config);
        assertEquals(5.0, Adjust.config.delayStart, 0.0);

        Adjust.config = null;
        EventLogger.initAdjust("othertoken", false);
        assertNull(Adjust.config);
    }
}
