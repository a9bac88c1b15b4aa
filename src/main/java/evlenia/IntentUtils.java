/*
 * Answers two yes/no questions through the PackageManager: whether a named package is installed,
 * and whether any activity resolves an intent whose action comes from StringDecoder3.decode. Both
 * methods catch every Exception, print its stack trace and return false rather than throw.
 */
package evlenia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

public class IntentUtils {

    public static final String intentAction = StringDecoder3.decode(new byte[]{}, new byte[]{});

    public static boolean isPackageInstalled(@NonNull Context context, @NonNull String packageName) {
        PackageInfo packageInfo;
        try {
            // For a package that is absent, getPackageInfo throws, the catch leaves packageInfo
            // null, and the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static boolean canHandleIntent(@NonNull Context context) {
        try {
            Intent intent = new Intent(StringDecoder3.decode(new byte[]{}, new byte[]{}));
            PackageManager packageManager = context.getPackageManager();

            // Zero matching activities means no installed app handles the action, so the result is
            // false.
            int count = packageManager.queryIntentActivities(intent, 0).size();
            return count != 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
