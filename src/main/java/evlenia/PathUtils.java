/*
 * String helpers for paths that use decoded one-byte constants. addTrailingSeparator returns a
 * decoded value for empty input. Otherwise it appends a decoded suffix, first removing one
 * trailing File.separatorChar if present. splitPath splits on a decoded delimiter and never
 * returns null.
 */
package evlenia;

import android.text.TextUtils;

import java.io.File;
import java.util.Collection;

public final class PathUtils {
    @CheckResult
    @NonNull
    public static final String addTrailingSeparator(@NonNull String path) {
        String result;
        // TextUtils.isEmpty treats null and "" alike, so a null path also takes this branch
        // despite the NonNull annotation.
        if (TextUtils.isEmpty(path)) {
            byte[] branch = {-39};
            result = ByteStringDecoder.decoder.decode(branch, new byte[]{});
        } else if (path.charAt(path.length() - 1) != File.separatorChar) {
            byte[] branch2 = {15};
            result = Intrinsics.stringPlus(path, ByteStringDecoder.decoder.decode(branch2, new byte[]{}));
        } else {
            // Already ends with a separator: drop it before appending the suffix
            String trimmed = path.substring(0, path.length() - 1);
            // Only one trailing separator is removed, so a path ending in two separators keeps one
            // before the suffix.
            result = Intrinsics.stringPlus(trimmed, ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @CheckResult
    @NonNull
    public static final String[] splitPath(@Nullable String path) {
        String[] parts;
        if (path != null) {
            byte[] branch = {-31};
            // The trailing arguments false, 0, 6 and null are passed to StringUtils2.split as they
            // stand.
            Collection pieces = StringUtils2.split(path,
                    new String[]{ByteStringDecoder.decoder.decode(branch, new byte[]{})}, false, 0, 6, null);
            if (pieces != null) {
                parts = (String[]) pieces.toArray(new String[0]);
            } else
                parts = null;
        } else
            parts = null;
        // Null input and a null split result both become an empty array, so callers can iterate
        // without a null check.
        return parts == null ? new String[0] : parts;
    }
}
