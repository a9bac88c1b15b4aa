/*
 * Static helpers that query PackageManager about this app and other packages. For this app they
 * cache version, install and update times, target SDK, installer, signature hash and APK file hash
 * in static fields. The version and time getters fill their caches through refreshPackageInfo,
 * which copies those fields from a PackageInfo. When either hash is still missing and the
 * 21-minute window has passed, it also starts a background thread to compute the hashes. Lookups
 * for other packages return -1, null, false or true on failure instead of throwing, and only
 * refreshPackageInfo is synchronized.
 */
package evlenia;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;
import android.text.TextUtils;

import java.io.File;
import java.security.MessageDigest;

public class PackageInfoUtils {
    /**
     * A value of 0 means not loaded, because getVersionCode treats only positive values as cached.
     */
    public static int versionCode;
    public static String versionName;
    /**
     * -1 marks the install time, update time and target SDK as not yet loaded.
     */
    public static long firstInstallTime = -1;
    public static long lastUpdateTime = -1;
    public static int targetSdkVersion = -1;
    /**
     * Wall-clock time of the last background hash attempt. It starts at 0, so the first refresh
     * always falls outside the window.
     */
    public static long lastRefreshTime;

    /**
     * If the package info cannot be read, versionCode stays 0, this returns 0, and the next call
     * tries again.
     */
    public static int getVersionCode(Context context) {
        if (versionCode > 0) {
            return versionCode;
        }
        refreshPackageInfo(context, null);
        return versionCode;
    }

    /**
     * A null or empty name is fetched again on every call until a non-empty one is cached.
     */
    public static String getVersionName(Context context) {
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        refreshPackageInfo(context, null);
        return versionName;
    }

    public static long getFirstInstallTime(Context context) {
        if (firstInstallTime >= 0) {
            return firstInstallTime;
        }
        refreshPackageInfo(context, null);
        return firstInstallTime;
    }

    public static long getLastUpdateTime(Context context) {
        if (lastUpdateTime >= 0) {
            return lastUpdateTime;
        }
        refreshPackageInfo(context, null);
        return lastUpdateTime;
    }

    /**
     * Not cached. Returns true when the first install time equals the last update time, meaning no
     * update since installation, and false if the package cannot be found.
     */
    public static boolean isFirstInstall() {
        boolean result = false;
        try {
            PackageManager pkManager = AppEnvironment.getApplication().getPackageManager();
            if (pkManager != null) {
                PackageInfo packageInfo = pkManager.getPackageInfo(AppEnvironment.getApplication().getPackageName(), 0);
                if (packageInfo != null && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
                    result = true;
                }
            }
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return result;
    }

    /**
     * Passes a decoded string and the APK file at publicSourceDir to FileHasher.digest and caches
     * the hex result. The same PackageInfo then refreshes the version caches. Any exception is
     * swallowed, and the cached value, possibly null, is returned.
     */
    public static String getApkHash(Context context) {
        try {
            if (apkHash == null) {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                if (info != null) {
                    apkHash = HashUtils.toHexString(FileHasher.digest(
                            StringCodec.decode(new byte[]{}, new byte[]{}),
                            new File(info.applicationInfo.publicSourceDir)));
                    refreshPackageInfo(context, info);
                }
            }
        } catch (final Exception e) {
        }
        return apkHash;
    }

    /**
     * Works for any package and is not cached. Returns null when the package is missing, has no
     * signatures, or hashing fails.
     */
    public static String getSignatureHash(final Context context, final String packageName) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            final Signature[] signatures = packageInfo.signatures;
            if (signatures != null) {
                return computeSignatureHash(signatures);
            }
        } catch (final Exception e) {
        }

        return null;
    }

    /**
     * Any lookup exception, including NameNotFoundException, counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (final Exception ignored) {
        }
        return packageInfo != null;
    }

    /**
     * Null until computed. Written by getOwnSignatureHash, getApkHash or the refreshPackageInfo
     * thread without synchronization.
     */
    public static String signatureHash;
    public static String apkHash;

    /**
     * Feeds every signature's bytes into one digest in array order, so reordering the signatures
     * changes the hash. An empty array gives the digest of no input, and a failure to create the
     * digest returns null.
     */
    public static String computeSignatureHash(Signature[] signatures) {
        try {
            // Encoded algorithm name, decoded before being handed to MessageDigest.getInstance.
            final byte[] algorithm = new byte[]{(byte) 0xA3, (byte) 0x43, (byte) 0xDB};

            final MessageDigest digest = MessageDigest.getInstance(StringCodec.decode(algorithm, new byte[]{}));

            for (Signature signature : signatures) {
                digest.update(signature.toByteArray());
            }

            return HashUtils.toHexString(digest.digest());
        } catch (final Exception e) {
            return null;
        }
    }

    /**
     * Caches this app's signature hash, and a null result is retried on the next call. On success
     * it also passes the signature-bearing PackageInfo to refreshPackageInfo, so the version
     * fields are updated from the same query.
     */
    public static String getOwnSignatureHash(final Context context) {
        if (signatureHash != null) {
            return signatureHash;
        }

        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                final Signature[] signatures = packageInfo.signatures;
                if (signatures != null) {
                    signatureHash = computeSignatureHash(signatures);
                    refreshPackageInfo(context, packageInfo);
                }
            }
        } catch (final Exception e) {
        }
        return signatureHash;
    }

    public static long getInstallTime(Context context, String packageName) {
        return getPackageFirstInstallTime(context.getPackageManager(), packageName);
    }

    /**
     * Returns -1 when the package is missing or the lookup fails.
     */
    public static long getPackageFirstInstallTime(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0).firstInstallTime;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 on any lookup failure, the same as the install-time helper.
     */
    public static long getPackageLastUpdateTime(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 when the package cannot be read.
     */
    public static int getPackageVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Only a non-null installer name stays cached, so a null answer is queried again on each call.
     */
    public static String installerPackage;

    public static String getInstallerPackage(final Context context) {
        if (installerPackage == null) {
            installerPackage = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        }
        return installerPackage;
    }

    /**
     * Tests bit 0x40000 of the package's ApplicationInfo flags, and returns false when the package
     * is not found.
     */
    public static boolean hasAppFlag(Context context, String packageName) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            return (appInfo.flags & 0x40000) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Cached after the first read, which comes from the context's own ApplicationInfo without a
     * PackageManager query.
     */
    public static int getTargetSdkVersion(Context context) {
        if (targetSdkVersion != -1) {
            return targetSdkVersion;
        }
        return targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
    }

    /**
     * Synchronized so concurrent callers do not interleave updates to the version fields and the
     * throttle time. The hash thread it starts runs outside the lock.
     */
    public static synchronized void refreshPackageInfo(final Context context, final PackageInfo info) {
        // 21 minutes in milliseconds: 21 × 60 × 1000 = 1,260,000.
        final long timeWindow = 21 * 60 * 1000;
        try {
            // A caller-supplied PackageInfo is reused, which saves a second PackageManager query.
            final PackageInfo packageInfo = info != null ? info
                    : context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
            firstInstallTime = packageInfo.firstInstallTime;
            lastUpdateTime = packageInfo.lastUpdateTime;
            final PackageInfo infoSnapshot = packageInfo;
            // When both hashes are already known, only the version fields needed updating.
            if (apkHash != null && signatureHash != null) {
                return;
            }
            // Missing hashes are computed in the background, at most once per time window.
            final long interval = System.currentTimeMillis() - lastRefreshTime;
            // Example: a refresh 5 minutes after the last attempt gives 300,000, which is below
            // the window, so it returns early. A negative interval, from the clock moving
            // backwards, does not block a new attempt.
            if (interval < timeWindow && interval >= 0) {
                return;
            }

            // The time is stamped before the thread starts, so even a failed computation waits a
            // full window before the next attempt.
            lastRefreshTime = System.currentTimeMillis();

            new Thread(new Runnable() {

                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    if (infoSnapshot == null) {
                        return;
                    }

                    // Signatures are filled only when the PackageInfo was fetched with
                    // GET_SIGNATURES, so an info fetched with flags 0 leaves this hash null.
                    if (signatureHash == null) {
                        Signature[] signatures = infoSnapshot.signatures;
                        if (signatures != null) {
                            signatureHash = computeSignatureHash(signatures);
                        }
                    }
                    // The APK file is hashed only when applicationInfo is present to supply its
                    // path.
                    if (apkHash == null && infoSnapshot.applicationInfo != null) {
                        File file = new File(infoSnapshot.applicationInfo.publicSourceDir);
                        apkHash = HashUtils.toHexString(
                                FileHasher.digest(
                                        StringCodec.decode(new byte[]{}, new byte[]{}), file));
                    }
                }
            }).start();
        } catch (final Exception e) {
        }
    }

    /**
     * A lookup failure returns true, so an unknown package is treated as a system app.
     */
    public static boolean isSystemApp(final Context context, final String packageName) {
        final PackageManager pm = context.getPackageManager();
        try {
            final ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return (info.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM;
        } catch (final Exception ex) {
            return true;
        }
    }

    /**
     * Returns null instead of throwing when the package is missing.
     */
    public static PackageInfo getPackageInfoOrNull(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the package's enabled flag, or false when the application info cannot be read.
     */
    public static boolean isEnabled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return info.enabled;
        } catch (Exception e) {
        }
        return false;
    }
}
