package evlenia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public final class PackageUtils2 {
    @NonNullValue
    public static final PackageChecks helper = new PackageChecks();
    @NullableValue
    public static ConcurrentHashMap<String, CharSequence> labelCache;

    public static final class PackageChecks {
        /**
         * Determines if a package is installed
         * @param c The Context of the app
         * @param packageName The name of the package to check for
         * @return true if the package is installed, otherwise false
         */
        public final boolean isPackageInstalled(@NullableValue Context c, @NullableValue String packageName) {
            if (c == null || TextUtils.isEmpty(packageName)) {
                return false;
            }
            PackageManager pm = c.getPackageManager();
            if (pm == null) {
                return false;
            }
            PackageInfo info = null;
            try {
                info = pm.getPackageInfo(packageName, 0);
            } catch (Exception e) {
                // ignore
            }
            return info != null;
        }

        /**
         * Checks whether the given text contains a decoded marker string.
         */
        public final boolean isSupportedName(@NullableValue String name) {
            boolean contains;
            if (name != null) {
                byte[] encoded = {};
                contains = StringUtils2.contains(name, TextDecoder.instance.decode(encoded, new byte[]{}), false, 2, null);
            } else {
                contains = false;
            }
            return contains;
        }
    }
}
