/*
 * Static helpers that ask the package manager and file system about this app: whether it was ever
 * updated, when it was installed, how much space a path has, whether a save location has room, and
 * a text label read from another package's resources. Failures are caught and turned into fallback
 * values (true, -1, false, "", 0) instead of being thrown, so callers must check for those values.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.peltalio.browser.R;

import java.io.File;
import java.util.Locale;

public class AppInstallUtils {

    /**
     * Equal first-install and last-update times mean no update has happened. If the package lookup
     * fails, the stack trace is printed and true is returned.
     */
    public static boolean isFreshInstall(final Context context) {
        final String pkgName = context.getPackageName();
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
            if (packageInfo.firstInstallTime != packageInfo.lastUpdateTime) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Creates the directory named by fileName if it is missing, so StatFs gets a real path, then
     * returns the bytes available to apps there. Any Throwable, including one from a null
     * fileName, yields -1.
     */
    @SuppressLint("NewApi")
    public static long getAvailableSpace(String fileName, Context context) {
        long availableSpace = -1L;

        try {
            File file = new File(fileName);

            if (!file.exists()) {
                file.mkdirs();
            }

            StatFs stat = new StatFs(file.getPath());
            availableSpace = stat.getAvailableBytes();

        } catch (Throwable ignored) {

        }

        return availableSpace;
    }

    /**
     * For paths under external storage, first fails when the storage state differs from the
     * expected one. It then fails when the space is unknown (-1) or too small. Each failure passes
     * a title and a message resource id to showError, but only when showMessage is set.
     */
    public static boolean checkStorageSpace(Context context, String fileName, boolean showMessage, long requiredSpace) {
        if (fileName != null && fileName.startsWith(Environment.getExternalStorageDirectory().getPath())) {
            String state = Environment.getExternalStorageState();
            if (!state.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (showMessage) {
                    showError(context, R.string.a1r, state.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? R.string.a1s : R.string.a1q);
                }
                return false;
            }
        }
        long availableSpace = getAvailableSpace(fileName, context);
        if (availableSpace == -1) {
            if (showMessage) {
                showError(context, R.string.a1r, R.string.a1s);
            }
            return false;
        }
        // Equality counts as too little: requiredSpace 100 with 100 bytes available returns false,
        // while 101 available returns true.
        if (requiredSpace >= availableSpace) {
            if (showMessage) {
                showError(context, R.string.a1r, R.string.a1p);
            }
            return false;
        }
        return true;
    }

    public static void showError(Context ctx, int errorTitle, int errorMessage) {
    }

    /**
     * Picks one of two component names by checking the device model or manufacturer, loads that
     * package's resources and returns one text resource from them. Any failure, or empty text,
     * gives "".
     */
    public static String getAppName(Context context) {
        String name = "";
        try {
            PackageManager pm = context.getPackageManager();
            Resources resources = Build.MODEL.toUpperCase(Locale.US).contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || Build.MANUFACTURER.toUpperCase(Locale.US).contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ?
                    pm.getResourcesForActivity(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))) :
                    pm.getResourcesForActivity(new ComponentName(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));

            CharSequence data = resources.getText(resources.getIdentifier(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            String printableData = data.toString();
            name = TextUtils.isEmpty(printableData) ? "" : printableData;
        } catch (Throwable ignored) {
        }
        return name;
    }

    /**
     * Prefers the package manager's first-install time. When that is unavailable or zero, it falls
     * back to the APK file's last-modified time, and returns 0 if that lookup throws.
     */
    public static long getInstallTime(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (packageInfo != null && packageInfo.firstInstallTime != 0) {
            return packageInfo.firstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        String apkPath;
        long firstInstallTime = 0;
        try {
            apkPath = packageManager.getApplicationInfo(context.getPackageName(), 0).sourceDir;
            File apkFile = new File(apkPath);
            firstInstallTime = apkFile.lastModified();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }
}
