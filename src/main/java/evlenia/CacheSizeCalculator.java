/*
 * Scans every installed package for its cache size as a resumable coroutine and collects the
 * results into one BucketGroup, whose root Download gets a child for each package that has cache.
 * On API 26 and later, when storage access is allowed, it queries StorageStatsManager directly and
 * passes each StorageStats to a StorageStatsHandler. On older releases it finds a PackageManager
 * stats method by reflection and hands it a StatsCallback observer. The loop yields every 20
 * packages, saves its locals in fields so invokeSuspend can resume in state 1, and stops early
 * when the progress cancellation flag is set.
 */
package evlenia;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.os.storage.StorageManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheSizeCalculator extends SuspendLambda implements Function2 {
    /**
     * Fields from here to packageManager hold the locals of invokeSuspend while it is suspended at
     * the 20-package yield, and are read back when it resumes in state 1.
     */
    public Object statsHolder;
    public Object statsCallback;
    public Object packageIterator;
    public final LoadCallback3 listener;
    public Object packageName;
    public int counter;
    public final ServiceState2 progress;
    public int storageAvailable;
    public Object callback;
    public final ScanCategory scope;
    public Object packageManager;
    public final Context context;
    /**
     * Resume point: 0 on the first entry, 1 after a suspension at the yield; any other value makes
     * invokeSuspend throw.
     */
    public int state;

    public CacheSizeCalculator(Context context, ServiceState2 p, LoadCallback3 loadcallback, ScanCategory requestdata, Continuation<? super CacheSizeCalculator> coroutinecontinuation) {
        // Arity 2 matches the two-argument invoke below.
        super(2, (Continuation) coroutinecontinuation);
        this.context = context;
        this.progress = p;
        this.listener = loadcallback;
        this.scope = requestdata;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // Marker compared with the result of delay to tell a real suspension from an immediate
        // return.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        PackageManager packageManager;
        BucketGroup statsHolder;
        StatsCallback statsCallback;
        PackageUtils.StorageStatsCallback callback;
        Iterator<?> packageIterator;
        String packageName = null;
        boolean storageAvailable;
        int counter;
        // true while a package has been taken from the iterator but not yet queried
        boolean pending;
        // Resume branch: restores every local that was saved in fields just before the suspension.
        if (this.state != 0) {
            if (this.state != 1) {
                byte[] bytes = {};
                throw new IllegalStateException(ByteStringDecoder.decoder.decode(bytes, new byte[]{}));
            }
            counter = this.counter;
            // The flag is kept in an int field, so 1 means true and 0 means false.
            storageAvailable = this.storageAvailable != 0;
            packageName = (String) this.packageName;
            packageIterator = (Iterator<?>) this.packageIterator;
            callback = (PackageUtils.StorageStatsCallback) this.callback;
            statsCallback = (StatsCallback) this.statsCallback;
            statsHolder = (BucketGroup) this.statsHolder;
            packageManager = (PackageManager) this.packageManager;
            // Rethrows if the coroutine was resumed with an exception instead of a value.
            ResultKt.throwOnFailure(result);
            // The package taken just before suspending has not been queried yet, so the loop
            // queries it first.
            pending = true;
        } else {
            ResultKt.throwOnFailure(result);
            packageManager = context.getPackageManager();
            SystemClock.elapsedRealtime();
            if (Build.VERSION.SDK_INT >= 26) {
                // On API 26 and later the query path depends on this check; older releases set it
                // to true but take the reflection path anyway.
                storageAvailable = StorageHelper.canQueryStorageStats(context);
            } else {
                storageAvailable = true;
            }
            statsHolder = new BucketGroup(109);
            Download rootRecord = new Download();
            statsHolder.rootRecord = rootRecord;
            rootRecord.valid = false;
            rootRecord.selected = false;
            rootRecord.retryCount = 3;
            // Thread-safe child list, because both stats callbacks append to it.
            rootRecord.subItems = new CopyOnWriteArrayList<>();
            SystemClock.elapsedRealtime();
            List<String> packages = PackageUtils.getInstalledPackageNames(context);
            // Both callbacks share the same group, listener and scope, so whichever path runs
            // writes into the same result.
            statsCallback = new StatsCallback(statsHolder, listener, scope);
            callback = new StorageStatsHandler(statsHolder, listener, scope);
            packageIterator = packages.iterator();
            // Starting at 0 makes the first package trigger a yield before any query, because 0 %
            // 20 == 0.
            counter = 0;
            pending = false;
        }
        while (true) {
            if (pending) {
                // Counts packages as they are queried. Yields therefore happen before packages 1,
                // 21, 41 and so on.
                counter++;
                if (Build.VERSION.SDK_INT >= 26) {
                    // If the storage-access check failed, the package is counted but not queried.
                    if (storageAvailable) {
                        byte[] bytes = {};
                        Object systemService = context.getSystemService(ByteStringDecoder.decoder.decode(bytes, new byte[]{}));
                        if (systemService == null) {
                            throw new NullPointerException(ByteStringDecoder.decoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // The system service is looked up by a decoded name, and a null result
                        // throws NullPointerException before this cast.
                        StorageStatsManager manager = (StorageStatsManager) systemService;
                        try {
                            // Queries the default internal volume for the current user.
                            // NameNotFoundException and IOException are printed and the package is
                            // skipped.
                            StorageStats stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName,
                                    android.os.Process.myUserHandle());
                            if (stats != null && callback != null) {
                                // The handler runs synchronously on this coroutine's thread before
                                // the next package is taken.
                                callback.onStorageStats(packageName, stats);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (packageManager != null) {
                    // The lock on PackageUtils.class makes the one-time lookup happen once across
                    // concurrent scans; useReflection marks it as done.
                    synchronized (PackageUtils.class) {
                        if (!PackageUtils.useReflection) {
                            // look the stats method up by the first name, and by the second one if nothing matched
                            try {
                                // Looks at the methods declared on the runtime PackageManager
                                // class. The first method with the matching name and 2 parameters
                                // is stored as packageSizeMethod, or with 3 parameters as
                                // storageStatsMethod, and the search then stops.
                                Method[] declaredMethods = packageManager.getClass().getDeclaredMethods();
                                for (Method method : declaredMethods) {
                                    byte[] nameBytes = {-92, 88, -73, 109, -94, 94, -88, 92, -92, 88, -112, 84, -71, 88, -118, 83, -91, 82};
                                    byte[] nameKey = {-61, 61};
                                    if (Intrinsics.areEqual(ByteStringDecoder.decoder.decode(nameBytes, nameKey), method.getName())) {
                                        if (method.getParameterTypes().length == 2) {
                                            PackageUtils.packageSizeMethod = method;
                                            method.setAccessible(true);
                                            break;
                                        }
                                        if (method.getParameterTypes().length == 3) {
                                            PackageUtils.storageStatsMethod = method;
                                            method.setAccessible(true);
                                            break;
                                        }
                                    }
                                }
                                // A second name is tried only when the first one matched neither
                                // parameter count.
                                if (PackageUtils.packageSizeMethod == null && PackageUtils.storageStatsMethod == null) {
                                    for (Method method : declaredMethods) {
                                        byte[] nameBytes = {};
                                        byte[] nameKey = {-109, -94};
                                        if (Intrinsics.areEqual(ByteStringDecoder.decoder.decode(nameBytes, nameKey), method.getName())) {
                                            if (method.getParameterTypes().length == 2) {
                                                PackageUtils.packageSizeMethod = method;
                                                method.setAccessible(true);
                                                break;
                                            }
                                            if (method.getParameterTypes().length == 3) {
                                                PackageUtils.storageStatsMethod = method;
                                                method.setAccessible(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ignored) {
                            }
                            // Set even when nothing was found, so a failed lookup is not repeated;
                            // both method fields then stay null and no package is queried.
                            PackageUtils.useReflection = true;
                        }
                    }
                    Method statsMethodWithUser = PackageUtils.storageStatsMethod;
                    boolean invoked = false;
                    // The three-argument method is preferred and is called with user id 0. If it
                    // is absent or its call throws, the two-argument method is tried.
                    if (statsMethodWithUser != null) {
                        try {
                            statsMethodWithUser.invoke(packageManager, packageName, 0, statsCallback);
                            invoked = true;
                        } catch (Exception ignored) {
                        }
                    }
                    Method statsMethod = PackageUtils.packageSizeMethod;
                    if (!invoked && statsMethod != null) {
                        try {
                            statsMethod.invoke(packageManager, packageName, statsCallback);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Clears the flag so the next pass takes a new package from the iterator.
                pending = false;
                continue;
            }
            if (!packageIterator.hasNext()) {
                break;
            }
            packageName = (String) packageIterator.next();
            // Cancellation is checked after the next package is taken, so that package is never
            // queried.
            if (progress.cancelled.get()) {
                break;
            }
            if (counter % 20 == 0) {
                // suspend once every 20 packages
                this.packageManager = packageManager;
                this.statsHolder = statsHolder;
                this.statsCallback = statsCallback;
                this.callback = callback;
                this.packageIterator = packageIterator;
                this.packageName = packageName;
                this.storageAvailable = storageAvailable ? 1 : 0;
                this.counter = counter;
                this.state = 1;
                // delay(0) yields to the dispatcher. If it really suspended, the marker is
                // returned and the coroutine later re-enters through the state 1 branch; otherwise
                // the loop goes on at once.
                if (DelayKt.delay(0L, this) == suspended) {
                    return suspended;
                }
            }
            // Marks the package just taken so the next pass queries it.
            pending = true;
        }
        if (listener != null) {
            // Reached both on normal exhaustion and on cancellation, so the partly filled group is
            // also delivered after a cancel.
            listener.onError(scope, AdSize.SCANNED, statsHolder, null);
        }
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Builds a fresh instance with the same captured arguments; its state starts at 0.
        return (Continuation<Unit>) (Continuation) new CacheSizeCalculator(this.context, this.progress, this.listener, this.scope, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Creates a new instance and runs it from the start with Unit as its input.
        return ((CacheSizeCalculator) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
