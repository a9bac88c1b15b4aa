/*
 * Holds process-wide static state for the app. init stores the Application and package name and
 * initialises two helpers; the static getters then delegate to package and device utilities using
 * that Application. Most getters dereference application, so they need init or setApplication
 * first, and isReady reports whether that has happened. The process name is resolved once and
 * cached, and isMainProcess caches its comparison with the package name in processState.
 */
package evlenia;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class AppEnvironment {
    public static Application application;
    /**
     * 0 means not yet determined, 1 means the main process and 2 means any other process.
     */
    public static int processState;
    public static String processName;
    public static String packageName;

    public static String getDeviceId() {
        return DeviceUtils2.getAndroidId(application);
    }

    public static Context getContext() {
        return application;
    }

    public static boolean isReady() {
        return application != null;
    }

    /**
     * Sets application and packageName, which the getters and isMainProcess read, then passes the
     * key and server name to ByteArrayDecoderCompat.
     */
    public static void init(Application app, String encryptKey, String serverName) {
        application = app;
        packageName = app.getPackageName();
        ByteArrayDecoderCompat.init(encryptKey, serverName);
        TransformUtils.init();
    }

    public static int getMinSdkVersion() {
        return application.getApplicationInfo().minSdkVersion;
    }

    public static long getInstallTime() {
        return PackageInfoUtils.getFirstInstallTime(application);
    }

    public static String getVersionName() {
        return PackageInfoUtils.getVersionName(application);
    }

    public static int getVersionCode() {
        return PackageInfoUtils.getVersionCode(application);
    }

    public static String getAppLabel() {
        return AppUtils.getAppLabel(application);
    }

    public static long getLastUpdateTime() {
        return PackageInfoUtils.getLastUpdateTime(application);
    }

    public static String getProcessName() {

        // Returns the cached name without querying the system again.
        if (!TextUtils.isEmpty(processName)) return processName;

        ActivityManager mActivityManager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager != null) {
            final int pid = android.os.Process.myPid();
            // Scans the running processes for the entry whose pid matches this process; a
            // non-empty name found there is cached and returned.
            List<ActivityManager.RunningAppProcessInfo> processInfoList = mActivityManager.getRunningAppProcesses();
            if (processInfoList != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                    if (pid == processInfo.pid) {
                        final String processClass = processInfo.processName;
                        if (!TextUtils.isEmpty(processClass)) {
                            processName = processClass;
                            return processClass;
                        }
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(processName)) return processName;

        // Fall back to the process command line
        FileInputStream in = null;
        try {
            in = new FileInputStream("/proc/self/cmdline");
            int ch;
            int maxlen = 256;

            byte[] buffer = new byte[maxlen];
            int len = 0;
            // Reads at most 256 bytes and stops at the first zero byte or at end of stream. The
            // command line holds zero-separated arguments, so only the first one, the process
            // name, is kept.
            while ((ch = in.read()) > 0 && len < maxlen) {
                buffer[len] = (byte) ch;
                len++;
            }
            if (len > 0) {
                // Caches the name decoded as UTF-8; an empty read or an IOException yields null
                // and caches nothing.
                return processName = new String(buffer, 0, len, "UTF-8");
            } else {
                return null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignore) {
            }
        }

    }

    public static boolean isMainProcess() {
        // Resolves only while the state is still 0. If no process name can be found, the state
        // stays 0, this call returns false, and the next call tries again.
        if (0 == processState) {
            final String processName = getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                if (processName.equals(packageName)) {
                    processState = 1;
                } else {
                    processState = 2;
                }

            }
        }
        return 1 == processState;
    }

    /**
     * backup false selects the no-backup files directory; true selects the regular files
     * directory.
     */
    public static File getStorageDir(boolean backup) {

        if (!backup) {
            return application.getNoBackupFilesDir();
        }

        return  application.getFilesDir();
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

}
