/*
 * Builds a new list with one AppSource for each package the PackageManager reports as installed,
 * using the context from AppEnvironment.getContext(); flags 0 ask for no extra package details.
 */
package evlenia;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/** The installed packages, as sources for AppScanner.queryAppsFromSources. */
public final class AppSourceRegistry {
    public static List<AppSource> getSources() {
        List<AppSource> sources = new ArrayList<>();
        Context context = AppEnvironment.getContext();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            sources.add(new AppSource(info.packageName));
        }
        return sources;
    }
}
