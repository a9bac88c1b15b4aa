package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The start's analytics step (AppManager.initTracker -> Analytics.init) runs the deferred
 * start-up task: the analytics receiver is registered and the process's session is open before any screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeferredStartupTest {
    @Test
    public void startRegistersTheAnalyticsReceiverAndOpensTheSession() {
        Application app = RuntimeEnvironment.getApplication();
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.broadcastReceiver instanceof Analytics.Receiver;
        }
        assertTrue(registered);
        assertNotNull(Analytics.getInstance().session.sessionId);
        assertNotNull(Analytics.getInstance().logger.screenName);
    }
}
