package renvavik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import evlenia.AdCache;
import evlenia.AdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * PresenterActivity hands its lifecycle to its delegate (PromoScreen): the ad
 * screen of a cached placement, whose close button comes after 5 s and ends the show.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterActivityTest {
    private int closed;

    private static ImageView closeButton(View view) {
        if (view instanceof ImageView && view.hasOnClickListeners()) return (ImageView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = closeButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    // The screen's label colours are hidden strings (blank): HiddenColorShadow reads them as black.
    @Test
    @Config(shadows = HiddenColorShadow.class)
    public void closeButtonComesAfterFiveSecondsAndEndsTheShow() {
        AdCache.getInstance().callbacks.put("unit_promo", new AdData.ItemCallback() {
            @Override
            public void onClosed() {
                closed++;
            }
        });
        // The placement's extra key is a hidden string ("" in this copy).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresenterActivity.class).putExtra("", "unit_promo");
        ActivityController<PresenterActivity> controller = Robolectric.buildActivity(PresenterActivity.class, intent).setup();
        PresenterActivity screen = controller.get();
        View content = screen.findViewById(android.R.id.content);
        assertNull(closeButton(content));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        ImageView close = closeButton(content);
        assertNotNull(close);
        close.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, closed);

        controller.pause().stop().destroy();
        assertNull(AdCache.getInstance().getCallback("unit_promo"));
    }

    // Leaving the screen and coming back keeps the screen that was shown: it is not built (and reported) again.
    @Test
    @Config(shadows = HiddenColorShadow.class)
    public void pauseAndResumeKeepTheShownScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PresenterActivity.class).putExtra("", "unit_promo");
        ActivityController<PresenterActivity> controller = Robolectric.buildActivity(PresenterActivity.class, intent).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        View shown = content.getChildAt(0);

        controller.pause().resume();
        assertSame(shown, content.getChildAt(0));
        assertNull(closeButton(content));
        controller.pause().stop().destroy();
    }

    @Test
    public void withoutPlacementTheScreenClosesAtOnce() {
        PresenterActivity screen = Robolectric.buildActivity(PresenterActivity.class).create().get();
        assertTrue(screen.isFinishing());
    }
}
