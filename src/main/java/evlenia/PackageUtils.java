/*
 * Static helpers for querying installed Android packages, backed by two shared ConcurrentHashMap
 * caches. getInstalledPackageNames fills installedPackages from the PackageManager; getAppLabel
 * reads that map and stores the labels it loads in labelCache. Within this class installedPackages
 * is written only by getInstalledPackageNames, so getAppLabel gives an empty label for any
 * uncached name until that method has run. Lookup failures are swallowed and turned into false, an
 * empty list or an empty label rather than thrown.
 */
package evlenia;

import kotlin.collections.CollectionsKt;
import android.app.usage.StorageStats;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PackageUtils {

    /**
     * Receives a package name with its StorageStats; both may be null.
     */
    public interface StorageStatsCallback {
        void onStorageStats(@Nullable String packageName, @Nullable StorageStats stats);
    }

    public static boolean useReflection;

    @NotNull
    public static final PackageUtils INSTANCE = new PackageUtils();

    /**
     * Keyed by package name; in this class it is cleared only when already empty, so once filled
     * it keeps its first snapshot, and packages installed or removed later are not shown.
     */
    @NotNull
    public static final ConcurrentHashMap<String, PackageInfo> installedPackages = new ConcurrentHashMap<>();

    @Nullable
    public static Method packageSizeMethod;

    @Nullable
    public static Method storageStatsMethod;

    /**
     * Maps a package name to its loaded label; only non-empty labels are stored.
     */
    @NotNull
    public static final ConcurrentHashMap<String, String> labelCache = new ConcurrentHashMap<>();

    static {
        byte[] encodedValue = {};
        // the decoded value and the map below are not kept
        ByteStringDecoders.INSTANCE.decode(encodedValue, new byte[]{34, 60});
        new ConcurrentHashMap<>();
    }

    @StaticMember
    @NotNull
    public static final List<String> getDefaultPackageNames() {
        // Builds a one-element list holding a single decoded package name.
        String[] packageNames = new String[1];
        byte[] encodedPackageName = {};
        packageNames[0] = ByteStringDecoders.INSTANCE.decode(encodedPackageName, new byte[]{-91, -52});
        return CollectionsKt.listOf(packageNames);
    }

    @StaticMember
    public static final boolean isSystemPackage(@NotNull Context context, @Nullable String packageName) {
        PackageInfo pkgInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            IntrinsicsKt.checkNotNullPointer(packageName);

            // Flags 0 asks for no optional data, since the check below needs only
            // applicationInfo.flags.
            pkgInfo = packageManager.getPackageInfo(packageName, 0);
            // A package counts as system when either FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP is
            // set, so an updated preinstalled app still returns true.
            if (pkgInfo == null) {
                return false;
            } else if ((pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                return true;
            }
        } catch (Exception ignored) {
        }

        // Reached both for non-system packages and when any step above throws, such as for an
        // unknown package name, so callers can't tell the two apart.
        return false;
    }

    @StaticMember
    @NotNull
    public static final List<String> getInstalledPackageNames(@Nullable Context context) {
        // A null context yields an empty list without touching the cache.
        if (context == null) {
            return CollectionsKt.emptyList();
        }

        List<String> installedNames = new ArrayList<>();

        // the package list is only loaded while the cache is empty
        if (INSTANCE.installedPackages.isEmpty()) {
            INSTANCE.installedPackages.clear();
            try {
                // An exception here is swallowed; any entries already put remain, and because the
                // map is then non-empty it is not reloaded on later calls.
                for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)
                ) {
                    INSTANCE.installedPackages.put(info.packageName, info);
                }
            } catch (Exception ignored) {
            }
        }

        try {
            // Names are copied from the map at call time, so each call returns a new list whose
            // order follows the map, not the PackageManager.
            for (PackageInfo info : INSTANCE.installedPackages.values()
            ) {
                installedNames.add(info.packageName);
            }
            return installedNames;
        } catch (Exception ignored) {
        }

        return CollectionsKt.emptyList();
    }

    @NotNull
    public final String getAppLabel(@Nullable Context context, @Nullable String packageName) {

        if (context == null) {
            return "";
        }

        if (packageName == null) {
            return "";
        }

        byte[] encodedPackageName = {};
        ByteStringDecoder decoder = ByteStringDecoders.INSTANCE;
        // One decoded package name is answered with a fixed decoded label before any cache lookup.
        if (IntrinsicsKt.areEqual(packageName, decoder.decode(encodedPackageName, new byte[]{}))) {
            return decoder.decode(new byte[]{}, new byte[]{});
        }


        String labelName = labelCache.get(packageName);

        // TextUtils.isEmpty treats a null result as empty, so a cache miss falls through to
        // loading the label.
        if (!TextUtils.isEmpty(labelName)) {
            IntrinsicsKt.checkNotNullPointer(labelName);
            return labelName;
        }

        PackageInfo info = installedPackages.get(packageName);

        if (info == null) {
            return "";
        }

        try {
            // loadLabel asks the PackageManager for the app's display label; an empty result is
            // returned but not cached, so it is loaded again on the next call.
            labelName = info.applicationInfo.loadLabel(context.getPackageManager()).toString();
            if (!TextUtils.isEmpty(labelName)) labelCache.put(packageName, labelName);

            return labelName;
        } catch (Exception ignored) {
        }

        return "";
    }
}
