package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screen-state receiver the app's start registers (AppBootstrap.init ->
 * ScreenStateMonitor.startMonitoring): off at once, on only once unlocked, each change told once.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenStateTest {
    @Test
    public void screenCountsAsOnOnlyWhenUnlockedAndEachChangeIsToldOnce() {
        Application app = RuntimeEnvironment.getApplication();
        ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();
        // the monitor and the start's once-only flag are static and outlive each test's application:
        // run the start's step (AppManager.init -> AppBootstrap.init) again for this one
        AppBootstrap.initState.enabled = false;
        monitor.screenOff = false;
        AppBootstrap.init(app);
        assertTrue(monitor.monitoring);
        List<Boolean> told = new ArrayList<>();
        monitor.listener = told::add;

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertFalse(monitor.isScreenOn());

        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper();
        assertFalse(monitor.isScreenOn());

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        ShadowLooper.idleMainLooper();
        assertTrue(monitor.isScreenOn());
        assertEquals(List.of(false, true), told);
    }
}
