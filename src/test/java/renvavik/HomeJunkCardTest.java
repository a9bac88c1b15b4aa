package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.manage.file.widget.RocketClearCard;
import com.peltalio.browser.R;

import evlenia.AppEnvironment;
import evlenia.ClearCardLayout;

/** The home junk card: what it shows before a scan and the tasks its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class HomeJunkCardTest {
    @Test
    public void cardOffersTheScanAndOpensEachTask() {
        Application app = RuntimeEnvironment.getApplication();
        AppEnvironment.application = app;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Nothing in the first commit places the card: the test hosts it as HomeFragment would refresh it.
        ClearCardLayout layout = new ClearCardLayout(host, null);
        host.setContentView(layout);
        View[] clicked = new View[1];
        layout.setFunctionClickListener(view -> clicked[0] = view);
        RocketClearCard card = layout.clearCard;

        // No scan in the last three minutes: the scan offer shows; the storage tree is not granted, so no size.
        assertEquals(View.VISIBLE, card.scanView.getVisibility());
        assertEquals(View.INVISIBLE, card.cleanedView.getVisibility());
        assertEquals(app.getString(R.string.size_unavailable), card.sizeText.getText().toString());

        String[] opened = new String[3];
        View[] buttons = {card.cleanButton, card.featureButtonOne, card.featureButtonTwo};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent next = shadowOf(app).getNextStartedActivity();
            opened[i] = next.getComponent().getClassName();
        }
        assertArrayEquals(new String[]{TrashScanActivity.class.getName(), RunningAppsActivity.class.getName(),
                BatteryParticularsActivity.class.getName()}, opened);

        card.extraButton.performClick();
        assertSame(card.extraButton, clicked[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
