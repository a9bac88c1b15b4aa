/*
 * Checks three home-screen widget providers through Robolectric's widget shadow. Each test first
 * asks the package manager whether the providers answer the update broadcast within this package,
 * then creates a widget, reads its rendered view and clicks its buttons. tap pairs each click with
 * the activity intent it queued, so the assertions compare target class names. The nested
 * HiddenColor shadow applies to the whole class and keeps Color.parseColor from failing on empty
 * strings while layouts are built. The memory test gives the shadowed ActivityManager a fixed
 * MemoryInfo before the widget exists, so its first draw reads those numbers.
 */
package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peltalio.browser.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** The one-button widget and the four-button cleaner widget, from the system's update to their taps. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CleanerWidgetsTest.HiddenColor.class)
public class CleanerWidgetsTest {
    /** The widget's status colours are hidden strings: Color.parseColor("") would throw, so "" reads as black. */
    @Implements(Color.class)
    public static class HiddenColor {
        /**
         * Runs in place of Color.parseColor for this class's tests. An empty string gives black;
         * any other string goes through the reflector's direct call to the real method, which does
         * not re-enter this shadow. A null string would throw here before either branch.
         */
        @Implementation
        protected static int parseColor(String color) {
            return color.isEmpty() ? Color.BLACK : org.robolectric.util.reflector.Reflector.reflector(Colors.class).parseColor(color);
        }

        @ForType(Color.class)
        interface Colors {
            @Static
            @Direct
            int parseColor(String color);
        }
    }

    /**
     * Clicks the given view in the rendered widget and pops the next activity intent the
     * application started, or null if the click started none. Popping the intent means each call
     * sees only the intent from its own click.
     */
    private static Intent tap(Application app, View root, int button) {
        root.findViewById(button).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void widgetsFromTheManifestDrawTheirButtonsAndOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> receivers = new ArrayList<>();
        // Queries the manifest for receivers of the update action, limited to this package, so the
        // test fails if a provider is not declared for it.
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0)) {
            receivers.add(info.activityInfo.name);
        }
        assertTrue(receivers.contains(CompactWidgetProvider.class.getName()));
        assertTrue(receivers.contains(PinnableWidgetProvider.class.getName()));

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget inflates the given layout and runs the provider's update, so the returned
        // view already carries the provider's click intents.
        int cleaner = widgets.createWidget(PinnableWidgetProvider.class, R.layout.widget_pinnable);
        View views = widgets.getViewFor(cleaner);
        assertEquals(TrashScanActivity.class.getName(), tap(app, views, R.id.boosterButton).getComponent().getClassName());
        assertEquals(RunningAppsActivity.class.getName(), tap(app, views, R.id.runButton).getComponent().getClassName());
        assertEquals(BatteryParticularsActivity.class.getName(), tap(app, views, R.id.autoRunButton).getComponent().getClassName());
        assertNotNull(tap(app, views, R.id.settingsButton));

        int compact = widgets.createWidget(CompactWidgetProvider.class, R.layout.widget_compact);
        assertNotNull(tap(app, widgets.getViewFor(compact), R.id.compactSettingsButton));
    }

    @Test
    public void memoryWidgetShowsTheUsedMemoryAndOpensTheRunningApps() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> receivers = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(
                new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.getPackageName()), 0)) {
            receivers.add(info.activityInfo.name);
        }
        assertTrue(receivers.contains(PlayerWidgetProvider.class.getName()));

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 1000;
        memory.availMem = 300;
        // The expected values below follow from these numbers: (1000 − 300) / 1000 = 70% in use,
        // shown as the text "70" and as progress 70 on the bar.
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        evlenia.AppConfig.getInstance().activityClass = null;

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View views = widgets.getViewFor(widgets.createWidget(PlayerWidgetProvider.class, R.layout.rbtrtt));
        assertEquals("70", ((TextView) views.findViewById(R.id.rrrro)).getText().toString());
        // over half in use: the warning bar
        assertEquals(View.VISIBLE, views.findViewById(R.id.wo).getVisibility());
        assertEquals(View.GONE, views.findViewById(R.id.oorsbrbw).getVisibility());
        assertEquals(70, ((ProgressBar) views.findViewById(R.id.wo)).getProgress());
        assertEquals(RunningAppsActivity.class.getName(), tap(app, views, R.id.rew).getComponent().getClassName());
    }
}
