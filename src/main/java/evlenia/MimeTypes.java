/*
 * Exposes one shared lookup object that maps file extensions to MIME types through the platform
 * MimeTypeMap and tests URLs for a fixed suffix.
 */
package evlenia;

import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public final class MimeTypes {

    @NonNull
    public static final MimeLookup instance = new MimeLookup();

    public static final class MimeLookup {

        @Nullable
        public final String getMimeType(@Nullable String extension) {
            // Lowercases with Locale.ROOT so the result doesn't depend on the device locale; a
            // null extension returns null.
            return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        }

        public final boolean hasExpectedSuffix(@Nullable String url) {
            return url != null && StringUtils2.endsWith(url, ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{-93, 79}), false, 2, (Object)null);
        }

    }
}
