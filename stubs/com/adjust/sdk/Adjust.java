package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Adjust SDK (com.adjust.sdk.Adjust): no attribution server is reached; it keeps
 * the config it was started with, the session parameters, whether a session is resumed and the
 * attribution a test sets.
 */
public class Adjust {
    public static AdjustConfig config;
    public static final Map<String, String> sessionCallbackParameters = new LinkedHashMap<>();
    public static boolean resumed;
    /** The install's attribution: null until a test sets it (no attribution server here). */
    public static AdjustAttribution attribution;

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    /** The last third-party sharing setting the app sent (no server here). */
    public static AdjustThirdPartySharing thirdPartySharing;

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        thirdPartySharing = sharing;
    }
}
