/*
 * Holds one package name and reads its PackageInfo, with the caller's flags, from the context's
 * PackageManager, which throws NameNotFoundException if that package is not installed.
 */
package evlenia;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** One installed package that AppScanner.queryAppsFromSources reads. */
public class AppSource {
    public final String packageName;

    public AppSource(String packageName) {
        this.packageName = packageName;
    }

    public PackageInfo getPackageInfo(Context context, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
