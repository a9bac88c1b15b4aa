/*
 * Sends sampled log events. Each logEvent overload reads a sampling percentage from Browser
 * settings, clamps it to 0–100, and returns early unless an application context exists and
 * EventSampling accepts that percentage. Events that pass get a Bundle holding the tag, a fixed
 * value and the payload under decoded keys, and the Bundle goes to SecureBundles.putSecure under a
 * decoded name. Only the two-argument overload picks its rate by event type.
 */
package evlenia;

import android.content.Context;
import android.os.Bundle;

public class FirebaseEventLogger implements EventSink {
    /**
     * Decoded once at class load and shared by every overload as the tag value.
     */
    public static final String TAG_VALUE = StringCodec.decoder.decodeString(new byte[] {}, new byte[] {});
    public static final String TYPED_RATE_KEY = StringCodec.decoder.decodeString(new byte[] {}, new byte[] {});
    public static final String OTHER_RATE_KEY = StringCodec.decoder.decodeString(new byte[] {}, new byte[] {});

    public static final String DEFAULT_RATE_KEY = StringCodec.decoder.decodeString(new byte[] {}, new byte[] {});

    /**
     * Bounds a configured rate: 150 gives 100, -5 gives 0, and 40 stays 40.
     */
    public final int clampToPercent(int intSetting) {
        if (intSetting > 100) {return 100;}
        else if (intSetting < 0) {return 0;}
        return intSetting;
    }

    @Override
    public void logEvent(String data) {
        // The rate is read again on every call, so a changed setting applies to the next event.
        int percent = clampToPercent(Browser.getIntSetting(DEFAULT_RATE_KEY, 1));
        Context context = AppEnvironment.application;
        // Log only when the sampling check passes for the configured percentage.
        if (context == null || !EventSampling.isSampled(context, percent)) {return;}
        Bundle params = new Bundle();
        StringDecoder decoder = StringCodec.decoder;
        params.putString(decoder.decodeString(new byte[] {}, new byte[] {}), TAG_VALUE);
        params.putString(decoder.decodeString(new byte[] {}, new byte[] {}), decoder.decodeString(new byte[] {}, new byte[] {}));
        // The string payload is stored as given, with no conversion.
        params.putString(decoder.decodeString(new byte[] {}, new byte[] {}), data);
        SecureBundles.putSecure(decoder.decodeString(new byte[] {}, new byte[] {}), params);
    }

    @Override
    public void logEvent(int value) {
        int percent = clampToPercent(Browser.getIntSetting(DEFAULT_RATE_KEY, 1));
        Context context = AppEnvironment.application;
        if (context == null || !EventSampling.isSampled(context, percent)) {return;}
        Bundle params = new Bundle();
        StringDecoder decoder = StringCodec.decoder;
        params.putString(decoder.decodeString(new byte[] {}, new byte[] {}), TAG_VALUE);
        params.putString(decoder.decodeString(new byte[] {}, new byte[] {}), decoder.decodeString(new byte[] {}, new byte[] {}));
        // The int is stored as its decimal text, so 42 becomes "42".
        params.putString(decoder.decodeString(new byte[] {}, new byte[] {}), String.valueOf(value));
        SecureBundles.putSecure(decoder.decodeString(new byte[] {}, new byte[] {}), params);
    }

    @Override
    public void logEvent(int eventType, String value) {
        int percent;
        // Types 1, 2 and 3 read one rate setting with default 100; every other type reads another
        // with default 10.
        if (eventType == 1 || eventType == 2 || eventType == 3) {
            percent = clampToPercent(Browser.getIntSetting(TYPED_RATE_KEY, 100));
        }
        else {percent = clampToPercent(Browser.getIntSetting(OTHER_RATE_KEY, 10));}
        Context context = AppEnvironment.application;
        if (context == null || !EventSampling.isSampled(context, percent)) {return;}
        Bundle params = new Bundle();
        StringDecoder decoder = StringCodec.decoder;
        params.putString(decoder.decodeString(new byte[] {}, new byte[] {}), TAG_VALUE);
        params.putString(decoder.decodeString(new byte[] {}, new byte[] {}), decoder.decodeString(new byte[] {}, new byte[] {}));
        // The event type goes in as text beside the value, so both reach the same bundle.
        params.putString(decoder.decodeString(new byte[] {}, new byte[] {}), String.valueOf(eventType));
        params.putString(decoder.decodeString(new byte[] {}, new byte[] {}), value);
        SecureBundles.putSecure(decoder.decodeString(new byte[] {}, new byte[] {}), params);
    }

}
