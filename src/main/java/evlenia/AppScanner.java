/*
 * Builds lists of installed apps, each as an AppInfoOfRun holding package name, label, icon bitmap
 * and type. queryLaunchableApps asks the PackageManager for activities matching a launcher intent,
 * then drops system, stopped, persistent and excluded packages. queryAppsFromSources walks the
 * registered AppSource entries and keeps only Ordinary apps other than this one. Both paths
 * classify apps through appTypeOf, which reads the static exact, prefix and useful package lists,
 * and both convert icons with toBitmap. A failed lookup of one package or icon skips or degrades
 * only that entry.
 */
package evlenia;

import com.peltalio.browser.R;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.manage.file.db.bean.AppInfoOfRun;
import com.manage.file.db.bean.AppTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询已安装应用并按类型分类
 */
public class AppScanner {

    /**
     * Package names that isExcluded rejects only on an exact, case-sensitive match; the list is
     * filled once, when the class loads.
     */
    public static List<String> exactExcludedPackages = new ArrayList<String>() {
        {
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };

    /**
     * Fragments tested with String.contains, so a match anywhere in a package name counts, not
     * only at its start. isExcluded uses them to drop apps, and isPrefixExcluded uses them to
     * classify apps as PotentiallyUseful.
     */
    public static List<String> prefixExcludedPackages = new ArrayList<String>() {
        {
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    };

    /**
     * Exact package names that appTypeOf labels PotentiallyUseful rather than Ordinary.
     */
    public static List<String> usefulPackages = new ArrayList<String>() {{
        add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }};

    /**
     * Runs the same scan as queryLaunchableApps, using the Context held by AppEnvironment instead
     * of one supplied by the caller.
     */
    public static ArrayList<AppInfoOfRun> queryLaunchableAppsFromHolder() {
        return queryLaunchableApps(AppEnvironment.getContext());
    }

    /**
     * 通过启动器 Intent 查询可启动的非系统应用
     */
    @NonNull
    public static ArrayList<AppInfoOfRun> queryLaunchableApps(Context context) {
        // Every early exit returns this list, possibly empty, so callers never receive null.
        ArrayList<AppInfoOfRun> appinfos = new ArrayList<>();


        // The action and category come from StringDecoder; together they decide which activities
        // queryIntentActivities returns.
        Intent mainintent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mainintent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));

        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return appinfos;
        }
        // A null result is treated the same as no matches.
        List<ResolveInfo> apps = packageManager.queryIntentActivities(mainintent, 0);
        if (apps == null) {
            return appinfos;
        }
        try {
            String procssname;
            for (ResolveInfo app : apps) {
                procssname = null;
                // The activity's process name, not its package name, is looked up as a package
                // below; entries without a process name are skipped.
                if (app.activityInfo != null && app.activityInfo.processName != null) {
                    procssname = app.activityInfo.processName;
                }
                if (procssname == null) {
                    continue;
                }

                PackageInfo pi = null;
                try {
                    // A failed lookup is logged and only that entry is skipped, so the scan goes
                    // on.
                    pi = packageManager.getPackageInfo(procssname, 0);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (pi == null) {
                    continue;
                }

                // If any of the system, stopped or persistent bits is set, the app is dropped;
                // NoSystemFlag is true when FLAG_SYSTEM is set.
                boolean NoSystemFlag = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
                boolean stoppedFlag = (pi.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) > 0;
                boolean persistentFlag = (pi.applicationInfo.flags & ApplicationInfo.FLAG_PERSISTENT) > 0;
                // isExcluded also drops this app itself and, on the matching brand,
                // vendor-prefixed packages.
                if (NoSystemFlag || stoppedFlag || persistentFlag || appTypeOf(pi) == AppTypeEnum.System
                        || isExcluded(context, pi.packageName)) {
                    continue;
                }

                Drawable icon = null;
                try {
                    // An icon load error leaves icon null; toBitmap then returns null, and the app
                    // is still listed without a bitmap.
                    icon = pi.applicationInfo.loadIcon(packageManager);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = toBitmap(icon);

                // By this point appTypeOf can only return Ordinary or PotentiallyUseful, because
                // System entries were skipped above.
                AppInfoOfRun appInfo = new AppInfoOfRun(pi.packageName, pi.applicationInfo.loadLabel(packageManager), bitmap, appTypeOf(pi));
                appinfos.add(appInfo);
            }
        } catch (Exception e) {
            // An exception outside the per-entry lookups, for example from loadLabel, ends the
            // loop and returns whatever was gathered so far.
            e.printStackTrace();
            return appinfos;
        }

        return appinfos;
    }

    /**
     * 从应用来源列表中扫描普通应用
     */
    public static ArrayList<AppInfoOfRun> queryAppsFromSources(Context context) {
        ArrayList<AppInfoOfRun> appInfoOfRuns = new ArrayList<>();

        // Each source is handled on its own; an exception at any step skips only that source.
        for (AppSource source : AppSourceRegistry.getSources()) {
            try {
                PackageInfo pi = source.getPackageInfo(context, 0);

                if (isSelf(pi)) {
                    continue;
                }
                // Only Ordinary apps are kept, so system and PotentiallyUseful packages never
                // appear in this list.
                if (AppTypeEnum.Ordinary == appTypeOf(pi)) {
                    String vvv = pi.applicationInfo.loadLabel(context.getPackageManager()).toString();
                    Drawable vv;
                    try {
                        vv = context.getPackageManager().getApplicationIcon(pi.packageName);
                    } catch (Exception e) {
                        // if the icon cannot be loaded, use default
                        vv = ResourcesCompat.getDrawable(context.getResources(), R.drawable.default_icon, null);
                    }
                    // The default drawable can itself be null, in which case the app is left out.
                    if (vv != null) {
                        Bitmap bitmap = toBitmap(vv);
                        AppInfoOfRun appinfo = new AppInfoOfRun(pi.packageName, vvv, bitmap, AppTypeEnum.Ordinary);
                        appInfoOfRuns.add(appinfo);
                    }

                }
            } catch (Exception exce) {
                continue;
            }
        }

        return appInfoOfRuns;
    }

    /**
     * A BitmapDrawable returns its own bitmap. On API 26 and later, an AdaptiveIconDrawable is
     * drawn onto a new ARGB_8888 bitmap at its intrinsic size, with sizes of zero or less clamped
     * to 1 pixel. Every other drawable type returns null.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = null;

        // 取 drawable 的长宽
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && drawable instanceof AdaptiveIconDrawable) {
            // 建立对应 bitmap
            bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height, Bitmap.Config.ARGB_8888);

            // 建立对应 bitmap 的画布

            Canvas canvas = new Canvas(bitmap);
            // Without these bounds the drawable would keep its default empty rectangle and paint
            // nothing into the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    /**
     * Checks run in order: FLAG_SYSTEM gives System, then a prefix-list substring or a
     * usefulPackages match gives PotentiallyUseful, and anything else is Ordinary. An exception,
     * such as one from a null PackageInfo, is logged and also falls through to Ordinary.
     */
    public static AppTypeEnum appTypeOf(PackageInfo pi) {
        try {
            if (isSystemApp(pi.applicationInfo)) {
                return AppTypeEnum.System;
            } else if (isPrefixExcluded(pi) || isUsefulPackage(pi)) {
                return AppTypeEnum.PotentiallyUseful;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return AppTypeEnum.Ordinary;
    }

    public static boolean isUsefulPackage(PackageInfo pi) {
        return usefulPackages.contains(pi.packageName);
    }

    /**
     * A null info throws here; appTypeOf catches that exception.
     */
    public static boolean isSystemApp(ApplicationInfo info) {
        // 判断程序是否为系统程序
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
    }

    /**
     * Checks run in order: the exact list, this app's own package compared ignoring case, any
     * prefix-list fragment contained in the name, and brand-specific vendor prefixes. The first
     * hit returns true. A null packageName gets past the first two checks and throws at
     * packageName.contains.
     */
    public static boolean isExcluded(Context context, String packageName) {
        if (exactExcludedPackages.contains(packageName)) {
            return true;
        }
        if (context.getPackageName().equalsIgnoreCase(packageName)) {
            return true;
        }

        for (String item : prefixExcludedPackages) {
            if (packageName.contains(item)) {
                return true;
            }
        }

        if (isVendorPackage(packageName)) {
            return true;
        }

        return false;
    }

    /**
     * Uses the same substring test as isExcluded, but on a PackageInfo; a null pi or package name
     * is logged and reported as no match.
     */
    public static boolean isPrefixExcluded(PackageInfo pi) {
        try {
            for (String item : prefixExcludedPackages) {
                if (pi.packageName.contains(item)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 在特定品牌设备上排除指定前缀的包
     */
    public static boolean isVendorPackage(String packageName) {
        // The lowercased brand must equal the decoded value exactly; on every other device the
        // method returns false before it looks at the name.
        if (!Build.BRAND.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }

        // null package name
        if (packageName == null) {
            return false;
        }

        // Each prefix is tested with a case-sensitive startsWith.
        return packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                packageName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否为本应用
     */
    public static boolean isSelf(PackageInfo pi) {
        // Compares against the AppEnvironment context, not a caller's context. A null pi or
        // packageName throws here, and queryAppsFromSources catches that for the affected source.
        return pi.packageName.equals(AppEnvironment.getContext().getPackageName());
    }
}
