/*
 * Holds one shared instance that maps integer type codes to one of three label strings and sends
 * analytics bundles through a named logger, but only when a sampling check passes. Every string
 * constant is produced once by StringDecoder5 in the first static block. logEvent reads an integer
 * from ConfigStore under prefKey and hands it to EventSampling, which decides whether the bundle
 * is logged under logTag.
 */
package evlenia;

import android.os.Bundle;

public final class AnalyticsEvents {

    @NonNull
    public static final String prefKey;
    @NonNull
    public static final String logTag;
    @NonNull
    public static final String labelPrimary;
    @NonNull
    public static final String labelSecondary;
    @NonNull
    public static final String labelTertiary;
    static {
        // Each constant is produced once at class load, so every later read of prefKey, logTag or
        // a label sees the same string.
        prefKey = StringDecoder5.decode(new byte[] {},
                new byte[] {});
        logTag = StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        labelPrimary = StringDecoder5.decode(new byte[] {},
                new byte[] {});
        labelSecondary = StringDecoder5.decode(new byte[] {},
                new byte[] {});
        labelTertiary = StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
        StringDecoder5.decode(new byte[] {},
                new byte[] {});
    }

    /**
     * Type 3 gives labelSecondary and type 14 gives labelTertiary; type 11 and every other value
     * fall back to labelPrimary, so getLabel(7) returns labelPrimary.
     */
    @NonNull
    public final String getLabel(int type) {
        switch (type) {
            case 3:
                return labelSecondary;
            case 11:
                return labelPrimary;
            case 14:
                return labelTertiary;
            default:
                return labelPrimary;
        }
    }

    public final void logEvent(@NonNull Bundle bundle) {
        // The stored integer under prefKey defaults to 0x64 (100 decimal) when nothing is saved,
        // and it decides, together with the app context, whether this event is sampled.
        int version = ConfigStore.getInstance(AppEnvironment.getContext()).getInt(prefKey,
                0x64);
        if (EventSampling.isSampled(AppEnvironment.getContext(), version)) {
            // The logger is looked up by logTag on every call, and the fixed id 84058229 goes out
            // with the caller's bundle; unsampled events are dropped without any signal to the
            // caller.
            EventLogger.get(logTag)
                    .log(84058229,
                            bundle);
        }
    }

    @NonNull
    public static final AnalyticsEvents INSTANCE;
    static {
        // This static block comes after the one that sets the label constants, and Java runs
        // static blocks in source order, so the constants are set before INSTANCE exists.
        AnalyticsEvents analyticsEvents = new AnalyticsEvents();
        INSTANCE = analyticsEvents;
    }
}
