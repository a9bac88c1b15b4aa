/*
 * Turns an APK file path into a PageInfo through PackageManager.getPackageArchiveInfo, loading
 * label, icon, version and SDK levels, and keeps each result in two static maps, one keyed by path
 * and one by the PageInfo's url. Only successful parses are stored, so a failed path is parsed
 * again on the next call. The maps have no locking here, so callers on several threads must
 * coordinate.
 */
package evlenia;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

public final class AppInfoCache {
   @NeverNull
   public static final Loader loader = new Loader();
   @NeverNull
   public static final ArrayMap<String, PageInfo> byPath = new ArrayMap<>();
   /**
    * If a second archive produces a PageInfo with the same url, it replaces the earlier entry
    * here, while byPath keeps both.
    */
   @NeverNull
   public static final ArrayMap<String, PageInfo> byPackage = new ArrayMap<>();

   public static final class Loader {
      // Reads the archive at the given path and caches the result by path and by package name.
      @MaybeNull
      public final PageInfo load(@MaybeNull String path) {
         // A null or empty path returns null without touching either map.
         if(path != null && !TextUtils.isEmpty(path)) {
            if(AppInfoCache.byPath.containsKey(path)) {
               PageInfo link = AppInfoCache.byPath.get(path);
               if(link != null) {
                  return link;
               }
            }

            // Without a Context or PackageManager the call returns null and caches nothing.
            Context context = AppComponent.impl.getContext();
            PackageManager packageManager = context != null?context.getPackageManager():null;
            if(packageManager == null) {
               return null;
            } else {
               NullChecks.checkNotNull(path);
               PackageInfo pi = packageManager.getPackageArchiveInfo(path, 0);
               if(pi == null) {
                  return null;
               } else {
                  ApplicationInfo info = pi.applicationInfo;
                  // Pointing both source dirs at the archive lets loadLabel and loadIcon read
                  // resources from the uninstalled file.
                  info.sourceDir = path;
                  info.publicSourceDir = path;
                  String versionName = pi.versionName;
                  int versionCode = pi.versionCode;
                  String packageName = pi.packageName;
                  String name = info.loadLabel(packageManager).toString();
                  Drawable icon = info.loadIcon(packageManager);
                  String sourceDir = info.sourceDir;
                  // ApplicationInfo.minSdkVersion exists only from API 24, so older devices get
                  // -1.
                  int minSdk = Build.VERSION.SDK_INT >= 24?info.minSdkVersion:-1;
                  int targetSdk = info.targetSdkVersion;
                  // Bit 1 is ApplicationInfo.FLAG_SYSTEM.
                  boolean isSystem = (info.flags & 1) != 0;
                  PageInfo index = new PageInfo(packageName, name, icon, sourceDir, versionName, versionCode, minSdk, targetSdk, isSystem);
                  AppInfoCache.byPath.put(path, index);
                  AppInfoCache.byPackage.put(index.url, index);
                  return index;
               }
            }
         } else {
            return null;
         }
      }
   }
}
