/*
 * Builds a user-agent style string from the Android release version, the default locale, the
 * device model and the build ID, set between fragments decoded by StringDecoder5, then passes it
 * through ProviderRegistry.normalize. getUserAgent builds it on the first call and stores it in a
 * static field, and later calls reuse it while that field stays set.
 */
package evlenia;

import android.os.Build;

import java.util.Locale;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeviceInfo {

    @NotNull
    public static final DeviceInfo instance = new DeviceInfo();

    @Nullable
    public static String userAgent;

    // Built once, then cached.
    @NotNull
    public final synchronized String getUserAgent() {
        String ua = userAgent;
        if (ua == null) {
            ua = buildUserAgent();
            userAgent = ua;
        }
        return ua;
    }

    public final String buildUserAgent() {
        StringBuilder sb = new StringBuilder(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        String version = Build.VERSION.RELEASE;
        boolean missing = version == null || version.length() == 0;
        // A null or empty release version is replaced by a decoded fallback rather than left out.
        String versionText = missing ? StringDecoder5.decode(new byte[]{}, new byte[]{}) : version;
        sb.append(versionText);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        Locale loc = Locale.getDefault();
        // Appended through its toString form, for example en_US.
        sb.append(loc);
        sb.append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        String model = Build.MODEL;
        // A null or empty model is left out, but the fragment after it is still appended.
        if (model != null && model.length() > 0) sb.append(model);
        sb.append(Intrinsics.stringPlus(StringDecoder5.decode(new byte[]{}, new byte[]{}), Build.ID))
                .append(StringDecoder5.decode(new byte[]{}, new byte[]{}));
        return ProviderRegistry.normalize(sb.toString());
    }
}
