package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.peltalio.browser.R;

import java.util.List;

import evlenia.Prefs;
import evlenia.StoragePermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The cleaner widget's status icon, active with no recent run, idle after one, redrawn by the app's broadcast once storage access is granted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class CleanerWidgetStatusTest {
    private static int statusColor(View widget) {
        return ((ColorDrawable) ((ImageView) widget.findViewById(R.id.statusIcon)).getDrawable()).getColor();
    }

    @Test
    public void recentRunShowsIdleAndTheGrantBroadcastRedrawsIt() {
        Application app = RuntimeEnvironment.getApplication();
        int active = app.getColor(R.drawable.activeStatusIcon);
        int idle = app.getColor(R.drawable.idleStatusIcon);

        // Placing the widget enables it; no run yet: the active look
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(PinnableWidgetProvider.class, R.layout.widget_pinnable);
        assertEquals(active, statusColor(widgets.getViewFor(id)));

        // The last run a minute ago (its key, like the enabled flag's, is the one hidden string ""): the system's update shows it idle
        Prefs.putValue(app, "", System.currentTimeMillis() - 60000L);
        new PinnableWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}));
        assertEquals(idle, statusColor(widgets.getViewFor(id)));

        // Enabled again (the flag overwrites the shared key: the last run reads as 4 minutes ago), the storage
        // grant sends the app's own broadcast, which redraws the widget.
        new PinnableWidgetProvider().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        StoragePermissionHelper.notifyGranted();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals(app.getPackageName(), refresh.getPackage());
        new PinnableWidgetProvider().onReceive(app, refresh);
        assertEquals(active, statusColor(widgets.getViewFor(id)));
    }
}
