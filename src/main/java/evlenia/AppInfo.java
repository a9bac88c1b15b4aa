/*
 * Holds process-wide static strings: an info string taken from a header, a token, and fixed
 * prefixes and suffixes decoded once when the class loads. parseHeader sets info through setInfo,
 * and buildResult, buildToken and getLegacyInfo then wrap whatever info holds at call time. Every
 * member is static, so all callers share one info and one token. parseHeader or setInfo must run
 * before the builders if their output is to carry header data.
 */
package evlenia;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AppInfo {
    public static final String keyOne = ByteSwapper.swapToString(new byte[]{});

    public static final String keyTwo = ByteSwapper.swapToString(new byte[]{});

    public static final String keyThree = ByteSwapper.swapToString(new byte[]{});
    public static final String keyFour = ByteSwapper.swapToString(new byte[]{});
    public static final String resultPrefix = ByteSwapper.swapToString(new byte[]{});
    public static final String resultSuffix = ByteSwapper.swapToString(new byte[]{});
    public static final String tokenPrefix = ByteSwapper.swapToString(new byte[]{});
    public static final String tokenSuffix = ByteSwapper.swapToString(new byte[]{});
    public static final String legacyPrefix = ByteSwapper.swapToString(new byte[]{});
    /**
     * Starts empty, so before any parse each builder returns only its prefix and suffix joined.
     */
    public static String info = "";
    /**
     * Stays null until setToken runs, which is why getToken is marked nullable.
     */
    public static String token;

    public static boolean isDebugBuild() {
        return (AppEnvironment.getContext().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }


    public static void parseHeader(String useranent) {
        // Empty or null input leaves info unchanged.
        if (TextUtils.isEmpty(useranent)) {
            return;
        }
        String firstStr = StringDecoder.decode(new byte[]{41, 121}, new byte[]{});
        String[] firstSplits = useranent.split(firstStr);
        // The header needs at least three fields. split drops trailing empty strings, so an empty
        // third field also fails this check.
        if (firstSplits.length < 3) {
            return;
        }
        String secondStr = StringDecoder.decode(new byte[]{-50}, new byte[]{-31, 48});
        String[] secondSplits = firstSplits[2].split(secondStr);
        // A third field made only of separators splits to an empty array, so this guard keeps
        // index 0 valid.
        if (secondSplits.length < 1) {
            return;
        }
        String separator = StringDecoder.decode(new byte[]{-56}, new byte[]{});
        // For fields [a, b, c…], where c splits into [d, …], info becomes b, then the separator,
        // then d.
        setInfo(firstSplits[1] + separator + secondSplits[0]);
    }

    @Deprecated
    public static String getLegacyInfo() {
        return legacyPrefix + info;
    }

    public static String getInfo() {
        return info;
    }

    public static void setInfo(String value) {
        info = value;
    }

    public static void setToken(@NonNull String newToken) {
        token = newToken;
    }

    @Nullable
    public static String getToken() {
        return token;
    }


    public static String buildResult() {
        StringBuilder sb = new StringBuilder();
        sb.append(resultPrefix);
        sb.append(info);
        sb.append(resultSuffix);
        return sb.toString();
    }

    public static String buildToken() {
        StringBuilder sb = new StringBuilder();
        sb.append(tokenPrefix);
        sb.append(info);
        sb.append(tokenSuffix);
        return sb.toString();
    }
}
