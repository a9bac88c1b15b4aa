package com.applovin.sdk;

import android.content.Context;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Stand-in for the AppLovin SDK / MAX (not rebuilt): only the members this app calls.
public final class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {}
    public void setVerboseLogging(boolean verbose) {}
    public void setInitializationAdUnitIds(List<String> ids) {}
    public void setCreativeDebuggerEnabled(boolean enabled) {}
    public boolean muted;
    public final Map<String, String> extraParameters = new HashMap<>();
    public void setMuted(boolean muted) { this.muted = muted; }
    public void setExtraParameter(String key, String value) { extraParameters.put(key, value); }
}
