package com.applovin.sdk;

import android.content.Context;
import java.util.List;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public final class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {}
    public void setVerboseLogging(boolean verbose) {}
    public void setInitializationAdUnitIds(List<String> ids) {}
    public void setCreativeDebuggerEnabled(boolean enabled) {}
}
