package com.peltalio.browser;

import android.content.Context;

import evlenia.PreferenceStore3;
import evlenia.Prefs;

import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' Application (robolectric.properties): the app's own start, with two work-arounds.
 * Statics that keep an earlier test's SharedPreferences are reset first, and once the start's posted
 * work has run, the blank key "" is cleared: every hidden preference key is "" in this copy, so a
 * flag the start stores as a boolean would be read back as an int (README, Known limits).
 */
public class TestPowerApplication extends PowerApplication {
    @Override
    public void onCreate() {
        Prefs.preferences = null;
        PreferenceStore3.CachedSharedPreferences.instances.clear();
        super.onCreate();
        shadowOf(getMainLooper()).idle();
        getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit().remove("").commit();
        PreferenceStore3.CachedSharedPreferences.instances.clear();
    }
}
