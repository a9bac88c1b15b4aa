/*
 * Builds CustomContentActivity with a CustomContentEntity extra and checks that its title and
 * description views show the entity's first two values. A click on the content layout must start
 * some activity and finish the popup. Last, ContentActivity is built with no extras and its layout
 * must contain the body view.
 */
package renvavik;

import android.content.Intent;

import com.manage.file.db.bean.CustomContentEntity;
import com.peltalio.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browser job 12: the promo popup shows its content and opens it on a click; ContentActivity, the
 * notifications' fallback screen, opens. The popup's extra key is a hidden (empty) string.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoContentTest {
    @Test
    public void promoShowsAndOpensItsContent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomContentActivity.class)
                .putExtra("", new CustomContentEntity("Promo title", "Promo text", null, "https://example.com/promo", "promo"));
        CustomContentActivity promo = Robolectric.buildActivity(CustomContentActivity.class, intent).setup().get();
        assertEquals("Promo title", promo.titleText.getText().toString());
        assertEquals("Promo text", promo.descriptionText.getText().toString());

        promo.contentLayout.performClick();
        // Only that an activity was started is checked, not which class.
        assertNotNull(shadowOf(promo).getNextStartedActivity());
        assertTrue(promo.isFinishing());

        // This intent carries no extras, so the screen has to open with nothing passed in.
        ContentActivity content = Robolectric.buildActivity(ContentActivity.class).setup().get();
        assertNotNull(content.findViewById(R.id.body));
    }
}
