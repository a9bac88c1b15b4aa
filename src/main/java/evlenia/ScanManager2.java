/*
 * A singleton that keeps device-state results shared between threads. scan registers its listener,
 * and if no scan is running it runs runScan on a new thread. runScan builds its findings in locals
 * and then swaps them into the locked lists and volatile sizes, so readers see either the old scan
 * or the new one. Listeners are then told on the main thread. prepareClean deletes on its own
 * thread and rescans. Getters return copies. Methods that use context() need start, or a scan with
 * a Context listener, to have set the application first.
 */
package evlenia;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The device-state scanner (battery, memory, junk) that the cleaner screens, widgets and
 * notifications read. AppManager.init starts it once with the app and a name supplier, then sets
 * its scan interval. It also is the junk manager: scan() sorts what it finds into app junk (11,
 * leftover folders of packages no longer installed), cache (13, the apps' cache folders) and
 * system junk (14, thumbnails, temporary and log files), and prepareClean deletes the chosen ones.
 * Ad junk (12) is what the scan engine's rule data names (AppComponent): not joined here yet, so
 * it stays 0.
 */
public final class ScanManager2 {
    public static final ScanManager2 instance = new ScanManager2();

    public Application application;
    public Function0<String> nameProvider;
    public long interval;
    /**
     * A second start call is ignored, so the first app and name supplier are kept.
     */
    public boolean started;

    public final List<ScanListener> listeners = new ArrayList<>();
    public final List<ScanCountListener> countListeners = new ArrayList<>();
    /**
     * While it is true, a call to scan only registers its listener, which is told when the scan
     * already running finishes.
     */
    public volatile boolean scanning;
    public final List<AppItem> junkItems = new ArrayList<>();
    public final List<CacheItem> cacheItems = new ArrayList<>();
    public final List<File> systemFiles = new ArrayList<>();
    /**
     * Volatile, because the scan thread writes these values and UI code reads them.
     */
    public volatile long junkSize, cacheSize, systemSize;
    public volatile int activeCount;

    public static ScanManager2 getInstance() {
        return instance;
    }

    public void start(Application app, Function0<String> nameProvider) {
        if (started) return;
        started = true;
        this.application = app;
        this.nameProvider = nameProvider;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public Application getApplication() {
        return application;
    }

    public Context context() {
        return application;
    }

    // ---- junk scan ----

    public void scan(ScanListener listener) {
        // Before start, an Activity or other Context listener supplies the application. The cast
        // assumes its application context is an Application.
        if (application == null && listener instanceof Context) {
            application = (Application) ((Context) listener).getApplicationContext();
        }
        synchronized (listeners) {
            // Duplicates are not added, and listeners stay registered until removeListener, so
            // each later scan notifies them again.
            if (!listeners.contains(listener)) listeners.add(listener);
        }
        if (scanning) return;
        scanning = true;
        new Thread(() -> {
            runScan(context());
            // The flag is cleared before the post, so a listener that calls scan from
            // onScanFinished starts a new scan.
            scanning = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                List<ScanListener> copy;
                synchronized (listeners) {
                    // The copy lets listeners remove themselves during the callback without a
                    // ConcurrentModificationException.
                    copy = new ArrayList<>(listeners);
                }
                for (ScanListener l : copy) l.onScanFinished();
            });
        }).start();
    }

    /**
     * Synchronized, so the rescan in prepareClean and a scan thread never run this method at the
     * same time.
     */
    public synchronized void runScan(Context context) {
        List<AppItem> foundJunk = new ArrayList<>();
        List<CacheItem> foundCache = new ArrayList<>();
        long junk = 0, cache = 0, system = 0;
        File root = Environment.getExternalStorageDirectory();
        // listFiles gives null for a folder that is missing or unreadable, and the loop is then
        // skipped.
        File[] packages = new File(root, "Android/data").listFiles();
        PackageManager pm = context.getPackageManager();
        if (packages != null) {
            for (File dir : packages) {
                if (!dir.isDirectory() || dir.getName().equals(context.getPackageName())) continue;
                // The whole folder of a package that is no longer installed counts as junk; for an
                // installed package only its cache subfolder counts. For example, a 50 MB folder
                // with no installed package adds one 50 MB AppItem.
                if (!isInstalled(pm, dir.getName())) {
                    long size = sizeOf(dir);
                    if (size > 0) {
                        foundJunk.add(new AppItem(dir.getName(), dir, size));
                        junk += size;
                    }
                } else {
                    File cacheDir = new File(dir, "cache");
                    long size = sizeOf(cacheDir);
                    if (size > 0) {
                        foundCache.add(new CacheItem(cacheDir, dir.getName(), size));
                        cache += size;
                    }
                }
            }
        }
        List<File> foundSystem;
        // Filled under its lock, because prepareClean reads the same list.
        synchronized (systemFiles) {
            systemFiles.clear();
            addSystem(context.getCacheDir().listFiles());
            addSystem(new File[]{new File(root, "DCIM/.thumbnails")});
            // With depth 3, the search checks files in root, root/a and root/a/b, and skips
            // folders named "Android" at each level.
            collectTemp(root, 3);
            foundSystem = new ArrayList<>(systemFiles);
        }
        // Sizes are summed outside the lock, from the copy.
        for (File file : foundSystem) system += sizeOf(file);
        synchronized (junkItems) {
            junkItems.clear();
            junkItems.addAll(foundJunk);
        }
        synchronized (cacheItems) {
            cacheItems.clear();
            cacheItems.addAll(foundCache);
        }
        junkSize = junk;
        cacheSize = cache;
        systemSize = system;
    }

    /**
     * runScan calls this only while it holds the systemFiles lock. A null array is ignored.
     */
    public void addSystem(File[] files) {
        if (files == null) return;
        for (File file : files) {
            if (file.exists()) systemFiles.add(file);
        }
    }

    public void collectTemp(File dir, int depth) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                if (depth > 1 && !file.getName().equals("Android")) collectTemp(file, depth - 1);
            } else if (file.getName().endsWith(".tmp") || file.getName().endsWith(".log")) {
                systemFiles.add(file);
            }
        }
    }

    public static boolean isInstalled(PackageManager pm, String packageName) {
        try {
            // An unknown package throws NameNotFoundException, which means not installed.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The size adds up the files recursively; a folder with files of 3 and 5 bytes and a subfolder
     * holding 2 bytes gives 10. An unreadable folder counts as 0.
     */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    public static void delete(File file) {
        // Children are deleted first, because File.delete does not remove a folder that is not
        // empty. Any failures are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        file.delete();
    }

    // Deletes the chosen app junk, caches and files, and the system junk when checked.
    public void prepareClean(List<AppItem> junk, List<CacheItem> caches, List<CacheItem> extraFiles,
                             boolean cleanAd, boolean cleanSystem, Runnable onDone) {
        // Targets are gathered on the calling thread; only the deletion runs on the background
        // thread.
        List<File> targets = new ArrayList<>();
        for (AppItem item : junk) targets.add(item.file);
        for (CacheItem item : caches) targets.add(item.file);
        for (CacheItem item : extraFiles) targets.add(item.file);
        if (cleanSystem) {
            synchronized (systemFiles) {
                // The system files are the ones from the last scan, copied under the lock.
                targets.addAll(systemFiles);
            }
        }
        new Thread(() -> {
            for (File file : targets) delete(file);
            // The rescan refreshes the lists and sizes before onDone is posted to the main thread.
            // Scan listeners are not told of this rescan.
            runScan(context());
            if (onDone != null) new Handler(Looper.getMainLooper()).post(onDone);
        }).start();
    }

    public void removeListener(ScanListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public List<AppItem> getJunkItems() {
        synchronized (junkItems) {
            return new ArrayList<>(junkItems);
        }
    }

    public List<CacheItem> getCacheItems() {
        synchronized (cacheItems) {
            return new ArrayList<>(cacheItems);
        }
    }

    public long getJunkSize() {
        return junkSize;
    }

    public Long getAdSize() {
        return 0L;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public Long getSystemSize() {
        return systemSize;
    }

    public long getTotalSize() {
        // For example, 10 MB of junk, 20 MB of cache and 5 MB of system files give 35 MB.
        return junkSize + cacheSize + systemSize;
    }

    public long getCleanableSize() {
        return getTotalSize();
    }

    // Junk still left to clean (AdTypeSelector offers the junk clean while it is above 0)
    public long getRemainingTime() {
        return getTotalSize();
    }

    // ---- running apps ----

    public void refresh() {
        // The launchable apps that are not system apps
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Each launcher activity whose app lacks FLAG_SYSTEM adds one, so an app with two launcher
        // entries counts twice.
        int count = 0;
        for (ResolveInfo info : context().getPackageManager().queryIntentActivities(main, 0)) {
            if ((info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) count++;
        }
        activeCount = count;
        List<ScanCountListener> copy;
        synchronized (countListeners) {
            copy = new ArrayList<>(countListeners);
        }
        // Listeners run on the calling thread, over a copy of the list.
        for (ScanCountListener l : copy) l.accept(activeCount);
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void addListener(ScanCountListener listener) {
        synchronized (countListeners) {
            countListeners.add(listener);
        }
        // A new listener gets the current count at once, which is 0 before any refresh.
        listener.accept(activeCount);
    }

    public void removeListener(ScanCountListener listener) {
        synchronized (countListeners) {
            countListeners.remove(listener);
        }
    }

    // ---- memory, storage, battery ----

    // Memory in use, in percent
    public ActivityManager getActivityManager() {
        return (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
    }

    public int getUsagePercent() {
        // This reads from the stored application and needs it to be set.
        return MemoryCalculator.calculate(application, getActivityManager());
    }

    // Storage in use, in percent
    public int getProgress() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long total = stat.getTotalBytes();
        // A zero total returns 0 rather than dividing by zero.
        if (total <= 0) return 0;
        // With 64 GB total and 16 GB available, this gives 48 × 100 / 64 = 75.
        return (int) ((total - stat.getAvailableBytes()) * 100 / total);
    }

    public BatteryState getBattery() {
        // With a null receiver, registerReceiver only returns the sticky battery intent and
        // registers nothing.
        return new BatteryState(context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
    }

    public int getBatteryLevel() {
        return getBattery().level;
    }

    // Battery level in percent (the battery offer shows at 30 and below)
    public int getScore() {
        return getBatteryLevel();
    }

    /** The battery's sticky intent, read once. */
    public static final class BatteryState {
        public final int level;
        public final float temperature;

        public BatteryState(Intent intent) {
            int scale = intent == null ? 100 : intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int raw = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            // A missing intent or level reads as 100; a raw level of 45 on a scale of 50 gives 90.
            level = raw < 0 || scale <= 0 ? 100 : raw * 100 / scale;
            // The extra is in tenths of a degree Celsius, so 312 gives 31.2.
            temperature = intent == null ? 0f : intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
        }

        public float getTemperature() {
            return temperature;
        }
    }
}
