/*
 * The consent flow runs end to end on an Activity. Consent information is reset and Adjust's
 * sharing field is cleared first, so state left by earlier runs cannot satisfy the checks. While
 * the form is open, nothing may be sent. Once the form is dismissed and the looper idled, there
 * must be exactly one success, no error, and a sharing setting with granular options.
 */
package evlenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The consent form is shown, the user closes it, then the attribution sharing setting is sent. */
@RunWith(RobolectricTestRunner.class)
public class AdConsentTest {
    @Test
    public void consentFormThenAttributionSharing() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        UserMessagingPlatform.getConsentInformation(page).reset();
        Adjust.thirdPartySharing = null;
        // Slot 0 counts onSuccess and slot 1 counts onError; a local array is used because the
        // anonymous callback can only capture effectively final locals.
        final int[] answers = new int[2];
        AdConsentHelper.showConsentForm(page, new ConsentCallback() {
            @Override
            public void onSuccess() {
                answers[0]++;
            }

            @Override
            public void onError(int code, String message) {
                answers[1]++;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing());
        assertNull(Adjust.thirdPartySharing);

        // Dismissing is how the test closes the form, and the callback and the sharing update are
        // only observed after the next idle.
        form.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers[0]);
        assertEquals(0, answers[1]);
        assertNotNull(Adjust.thirdPartySharing);
        assertFalse(Adjust.thirdPartySharing.granularOptions.isEmpty());
    }
}
