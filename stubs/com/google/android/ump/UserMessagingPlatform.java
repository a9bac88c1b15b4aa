/*
 * Consent is one static status shared by every ConsentInformation this class hands out; an info
 * update marks it obtained without contacting any server, and both forms are placeholder screens.
 */
package com.google.android.ump;

// Stand-in for the Google User Messaging Platform (UMP) SDK (not rebuilt): only the members this app calls.
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdPlaceholder;

public final class UserMessagingPlatform {
    private static int status = ConsentInformation.ConsentStatus.UNKNOWN;

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation() {
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
                status = ConsentInformation.ConsentStatus.OBTAINED;
                if (success != null) AdPlaceholder.post(success::onConsentInfoUpdateSuccess);
            }
            public boolean canRequestAds() { return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED; }
            public int getConsentStatus() { return status; }
            public boolean isConsentFormAvailable() { return true; }
            // These are fixed answers whatever the status, where the real SDK reports what the
            // server returned.
            public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() { return PrivacyOptionsRequirementStatus.REQUIRED; }
            public void reset() { status = ConsentStatus.UNKNOWN; }
        };
    }

    /** The form is a placeholder: closing it records consent and calls back with no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        if (status == ConsentInformation.ConsentStatus.OBTAINED) {
            if (listener != null) AdPlaceholder.post(() -> listener.onConsentFormDismissed(null));
            return;
        }
        showPrivacyOptionsForm(activity, listener);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        AdPlaceholder.show(activity, "Consent", () -> {
            status = ConsentInformation.ConsentStatus.OBTAINED;
            if (listener != null) listener.onConsentFormDismissed(null);
        });
    }
}
