package evlenia;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;

public class MarketLinks {

    public static final String PRIMARY_PREFIX = ByteSwapper.swapToString(new byte[]{});
    public static final String SECONDARY_PREFIX = ByteSwapper.swapToString(new byte[]{});
    public static final String MARKET_PREFIX_A = ByteSwapper.swapToString(new byte[]{});
    public static final String MARKET_PREFIX_B = ByteSwapper.swapToString(new byte[]{});
    public static final String TERTIARY_PREFIX = ByteSwapper.swapToString(new byte[]{});

    public static String buildMarketUrl(UpgradeInfo info) {
        try {
            if (PRIMARY_PREFIX.equals(info.url)) {
                return "market://details?id=" + AppEnvironment.getContext().getPackageName();
            } else {
                String substring = info.url.substring(PRIMARY_PREFIX.length());
                return "market://details?" + substring;
            }
        } catch (Exception e) {
            return String.format(Locale.US, "market://details?id=%s", AppEnvironment.getContext().getPackageName());
        }
    }

    public static boolean isMarketLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.startsWith(MARKET_PREFIX_A) || url.startsWith(MARKET_PREFIX_B);
    }

    /**
     * Export is wanted only for a non-null info whose package is not installed; the installed case
     * is logged.
     */
    public static boolean shouldExport(UpgradeInfo info) {
        if (info == null) {
            return false;
        }
        if (ContextHelper.isAppInstalled(info.packageName)) {
            Log.i("upgrade.export", "pkg[" + info.packageName + "] is installed, not need export");
            return false;
        }
        return true;
    }

    /**
     * Only an url that starts with the secondary prefix and is longer than it is used. replace()
     * then removes every occurrence of the prefix, not only the leading one; anything else yields
     * downloadUrl.
     */
    public static String extractPath(UpgradeInfo info) {
        try {
            if (!TextUtils.isEmpty(info.url) && info.url.startsWith(SECONDARY_PREFIX)
                    && !SECONDARY_PREFIX.equals(info.url)) {
                return info.url.replace(SECONDARY_PREFIX, "");
            }
        } catch (Exception e) {
            // Fall through to return default
        }
        return info.downloadUrl;
    }

    public static String resolveReferrer(UpgradeInfo info) {
        Context context = AppEnvironment.getContext();
        if (hasPrimaryPrefix(info.url)) {
            if (PackageInfoUtils.isPackageInstalled(context, "com.android.vending") || TextUtils.isEmpty(info.downloadUrl)) {
                return "";
            }
        } else if (!hasSecondaryPrefix(info.url)) {
            return "";
        }
        return "";
    }

    public static boolean isMarketDetails(String s) {
        return !TextUtils.isEmpty(s) && s.startsWith("market://details?");
    }

    /**
     * An empty url matches none of the prefixes, so it counts as not prefixed.
     */
    public static boolean isNotPrefixed(UpgradeInfo info) {
        return !hasTertiaryPrefix(info.url) && !isMarketLink(info.url);
    }

    public static boolean hasSecondaryPrefix(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(SECONDARY_PREFIX);
    }

    public static boolean hasTertiaryPrefix(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(TERTIARY_PREFIX);
    }

    public static boolean hasPrimaryPrefix(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith(PRIMARY_PREFIX);
    }

    /**
     * Every bit of flag must be set: value 48 passes flag 16 and flag 48 but fails flag 64, and
     * flag 0 always passes.
     */
    public static boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    /**
     * Unlike hasPrimaryPrefix, only null is rejected here; an empty string still goes to
     * startsWith.
     */
    public static boolean startsWithPrimary(String s) {
        return s != null && s.startsWith(PRIMARY_PREFIX);
    }

    public static boolean hasBit16(@NonNull UpgradeInfo info) {
        return hasFlag(info.flags, 16);
    }

    public static boolean hasBit32(@NonNull UpgradeInfo info) {
        return hasFlag(info.flags, 32);
    }

    public static boolean hasBit128(@NonNull UpgradeInfo info) {
        return hasFlag(info.flags, 128);
    }

    public static boolean hasBit256(@NonNull UpgradeInfo info) {
        return hasFlag(info.flags, 256);
    }
}
