package com.google.android.ump;

// Stand-in for the Google User Messaging Platform (UMP) SDK (not rebuilt): only the members this app calls.
public interface ConsentForm {
    interface OnConsentFormDismissedListener { void onConsentFormDismissed(FormError formError); }
}
