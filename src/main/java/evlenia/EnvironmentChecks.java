package evlenia;

import android.content.Context;
import android.os.Build;

/** The device's build fingerprint, sent in the batched upload's header (CompressedJsonBody). */
public final class EnvironmentChecks {
    public static String getDeviceFingerprint(Context context) {
        return Build.FINGERPRINT;
    }
}
