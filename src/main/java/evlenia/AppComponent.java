/*
 * Static facade over a scan-and-clean engine; each static method forwards to the ScanImpl
 * companion in impl, which reads and writes the shared static state: init state, scanning and
 * cleaning flags, the callback list, config, rules and per-category scan start times. init must
 * run first, because until initState equals STATE_INITIALIZED most operations return early or
 * report SDK_NOT_INIT. A scan is started on the main thread by doStartScan, which checks init, a
 * busy category and cleaning, starts a progress ticker, records the start time and gives a
 * LoadCallback to the lazily resolved engine. That callback copies and sorts results, fans item
 * events out to registered listeners and the caller, reports finish timing, and notifies the
 * caller through coroutines launched on AppScope.
 */
package evlenia;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmName;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppComponent {

    @NonNull
    public static final String DECODED_LABEL;
    @NonNull
    public static final String DECODED_TEXT;

    static {
        byte[] bs = {};
        StringDecoder decoder = StringDecoder.decoder;
        DECODED_LABEL = decoder.decode(bs, new byte[]{});
        DECODED_TEXT = decoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Single companion that holds all the logic; the static methods of the outer class only
     * delegate to it.
     */
    @NonNull
    public static final ScanImpl impl = new ScanImpl(null);

    @Nullable
    @JvmField
    public static String appId;
    /**
     * Global listeners; register, unregister and snapshotCallbacks synchronize on this list
     * itself, so any other code that touches it should lock the same object.
     */
    @NonNull
    public static ArrayList<AdListener2> callbacks = new ArrayList<>();

    public static final int STATE_INITIALIZED = 1;
    public static final int STATE_NONE = -1;
    public static final int STATE_CLEANING = 2;
    /**
     * Volatile because these flags are set and read on different threads; scanning goes true in
     * doStartScan and false in onFinished, cleaning is set by performCleanup, and cleanCancelled
     * is cleared by performCleanup and set by cancelCleanUp.
     */
    public static volatile boolean scanning;
    public static volatile boolean cleaning;
    public static volatile boolean cleanCancelled;

    /**
     * Starts at STATE_NONE (-1) and is moved to STATE_INITIALIZED (1) by init; isInitialized
     * accepts only the exact value 1.
     */
    @NonNull
    public static final AtomicInteger initState = new AtomicInteger(STATE_NONE);

    @Nullable
    public static Application application;
    public static Credentials ruleSet;

    public static CacheConfig scanConfig;
    /**
     * Resolved on the first getEngine call from AdScheduler.themeProvider and cached afterwards,
     * so a provider assigned later is not picked up.
     */
    @NonNull
    public static final Lazy<ScanListener2> engineHolder = LazyKt.lazy(() -> AdScheduler.themeProvider);

    /**
     * Maps a category to its SystemClock.elapsedRealtime start time; written in doStartScan on the
     * main thread and read in onFinished to compute the scan duration.
     */
    @NonNull
    public static final ArrayMap<ScanCategory, Long> lastScanTimes = new ArrayMap<>();

    @JvmStatic
    @JvmName(name = "getContext")
    @Nullable
    public static Context getContext() {
        return impl.getContext();
    }

    @JvmStatic
    @JvmName(name = "updateRuleAndDesc")
    public static void updateRuleAndDesc() {
        impl.updateRuleAndDesc();
    }

    @JvmStatic
    @JvmName(name = "updateRule")
    public static void updateRule(boolean force, boolean notify) {
        impl.updateRule(force, notify);
    }

    @JvmStatic
    @JvmName(name = "cancelScan")
    public static void cancelScan(@NonNull ScanCategory type) {
        impl.cancelScan(type);
    }

    @JvmStatic
    @JvmName(name = "updateScanConfig")
    public static void updateScanConfig(@NonNull Function1<? super CacheConfig.Builder, CacheConfig> update) {
        impl.updateScanConfig(update);
    }

    @JvmStatic
    @JvmName(name = "performCleanup")
    public static void performCleanup(@Nullable ArrayList<TreeNode> items, @NonNull LoadFailure listener) {
        impl.performCleanup(items, listener);
    }

    public static void setApplication(Application application) {
        AppComponent.application = application;
    }

    @JvmStatic
    @JvmName(name = "registerCallback")
    public static void registerCallback(@Nullable AdListener2 listener) {
        impl.registerCallback(listener);
    }

    public static ArrayList getCallbacks() {
        return callbacks;
    }

    public static boolean getScanning() {
        return scanning;
    }

    public static Lazy getEngineHolder() {
        return engineHolder;
    }

    public static ArrayMap getLastScanTimes() {
        return lastScanTimes;
    }

    @JvmStatic
    @JvmName(name = "clearCache")
    public static void clearCache(@NonNull ScanCategory type) {
        impl.clearCache(type);
    }

    public static boolean getCleaning() {
        return cleaning;
    }

    @JvmStatic
    @JvmName(name = "init")
    public static void init(@NonNull Application application, @NonNull AdConfig2 config) {
        impl.init(application, config);
    }

    @JvmStatic
    @JvmName(name = "unRegisterCallback")
    public static void unRegisterCallback(@Nullable AdListener2 listener) {
        impl.unRegisterCallback(listener);
    }

    @Nullable
    public static Application getApplication() {
        return application;
    }

    public static void setCleaning(boolean cleaning) {
        AppComponent.cleaning = cleaning;
    }

    public static void setCleanCancelled(boolean cleanCancelled) {
        AppComponent.cleanCancelled = cleanCancelled;
    }

    @JvmStatic
    @JvmName(name = "updateRuleDesc")
    public static void updateRuleDesc(boolean force, boolean notify) {
        impl.updateRuleDesc(force, notify);
    }

    public static boolean getCleanCancelled() {
        return cleanCancelled;
    }

    public static void setScanning(boolean scanning) {
        AppComponent.scanning = scanning;
    }

    @JvmStatic
    @JvmName(name = "startScan")
    public static void startScan(@NonNull ScanCategory type, @Nullable AdListener2 listener) {
        impl.startScan(type, listener);
    }

    @JvmStatic
    @JvmName(name = "cancelCleanUp")
    public static void cancelCleanUp() {
        impl.cancelCleanUp();
    }

    public static AtomicInteger getInitState() {
        return initState;
    }

    @JvmStatic
    @JvmName(name = "canStartScan")
    public static boolean canStartScan(@NonNull ScanCategory type) {
        return impl.canStartScan(type);
    }

    public static final class ScanImpl {

        public ScanImpl() {
        }

        public ScanImpl(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Expects the main thread, which startScan guarantees. The checks run in a fixed order
         * (not initialized, category busy, cleaning), and the first one that matches sends its
         * error to listener and stops the scan.
         */
        public static void doStartScan(ScanCategory type, AdListener2 listener) {
            ScanImpl companion = AppComponent.impl;
            if (!companion.isInitialized()) {
                if (listener != null) {
                    listener.onError(new AdError2(type, ErrorCode.SDK_NOT_INIT.getCode(), ErrorCode.SDK_NOT_INIT.getDescription()));
                }

                return;
            }

            // IMAGE is exempt from the busy check, so an image scan can start even while the
            // engine still reports that category as selected.
            if (type != ScanCategory.IMAGE && companion.getEngine().isCategorySelected(type)) {
                if (listener != null) {
                    listener.onError(new AdError2(type, ErrorCode.SDK_SCANNING.getCode(), ErrorCode.SDK_SCANNING
                            .getDescription()));
                }

                return;
            }

            if (companion.isCleaning()) {
                if (listener != null) {
                    listener.onError(new AdError2(type, ErrorCode.SDK_CLEANING.getCode(), ErrorCode.SDK_CLEANING
                            .getDescription()));
                }

                return;
            }

            final ProgressTicker ticker = new ProgressTicker(type);

            LoadCallback callback = new LoadCallback() {
                // Together with minIntervalMs this throttles onEvent: with events at t, t+50 and
                // t+120 ms, the second is dropped and the third passes because 120 > 100.
                public long lastEventTime;
                public final long minIntervalMs = 100L;

                @Override
                public void onCompleted(@NonNull ScanCategory scanType, @Nullable ArrayList<AdResult> entries, boolean success) {
                    ArrayList<AdResult> copies = null;
                    if (entries != null) {
                        // Copy each entry with mapped children; on failure the result carries no entries.
                        try {
                            ArrayList<AdResult> copied = new ArrayList<>();
                            for (AdResult source : entries) {
                                AdResult copy = new AdResult();
                                copy.setTotalSize(source.getTotalSize());
                                copy.setModified(source.getModified());
                                copy.setChecksum(source.getChecksum());
                                copy.setDepth(source.getDepth());
                                copy.setHidden(source.isHidden());
                                copy.setMimeType(source.getMimeType());
                                copy.setTitle(source.getTitle());
                                copy.setPriority(source.getPriority());
                                copy.setExtra(source.getExtra());
                                ArrayList<TreeNode> children = new ArrayList<>();
                                Iterable sourceChildren = source.getResults();
                                if (sourceChildren != null) {
                                    for (TreeNode item : (Iterable<TreeNode>) sourceChildren) {
                                        // Children are cloned so the recursive sort below reorders
                                        // the copies and leaves the engine's own lists untouched.
                                        children.add((TreeNode) item.clone());
                                    }
                                }
                                copy.setResults(children);
                                copied.add(copy);
                            }
                            copies = copied;
                        } catch (Throwable ignored) {
                        }
                    }

                    if (copies != null) {
                        for (AdResult entry : copies) {
                            SortHelper.Sorter sorter = SortHelper.SORTER;
                            if (entry == null) {
                                continue;
                            }
                            // A new empty TreeNode is passed as the sort options for each entry.
                            TreeNode options = new TreeNode();
                            sorter.sortRecursively(entry.getResults(), options);
                        }
                    }

                    // Completion goes through onFinished, so reporting, clearing the scanning flag
                    // and notifying the caller happen on one path.
                    onFinished(scanType, new ScanResult(scanType, copies), success);
                }

                @Override
                public void onItemFound(@NonNull ScanCategory scanType, int index, @Nullable AdResult entry) {
                    // The snapshot is taken under the list lock and the listeners are called
                    // outside it, so a listener registered or removed during this dispatch does
                    // not affect it.
                    Object[] snapshot = AppComponent.impl.snapshotCallbacks();
                    if (snapshot != null) {
                        int length = snapshot.length;

                        for (int i = 0; i < length; ++i) {
                            AdListener2 registered = (AdListener2) snapshot[i];
                            if (registered != null) {
                                registered.onItemFound(scanType, index, entry);
                            }
                        }
                    }

                    if (listener != null) {
                        listener.onItemFound(scanType, index, entry);
                    }
                }

                @Override
                public void onEvent(@NonNull ScanCategory scanType, @NonNull String event, long value, @Nullable Bundle bundle) {
                    long now = System.currentTimeMillis();
                    // Events stop being forwarded once the ticker reaches 100, and any event
                    // arriving within 100 ms of the last forwarded one is dropped.
                    if (ticker.progress < 100 && now - lastEventTime > minIntervalMs) {
                        lastEventTime = now;
                        BuildersKt.launch(AppScope.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new ProgressNotifyJob(listener, scanType, event, value, bundle, null));
                    }

                }

                @Override
                public void onFinished(@NonNull ScanCategory scanType, @NonNull ScanResult result, boolean success) {
                    long size = result.getSummary().getSizeBytes();
                    StorageVolumes.VolumeFinder volumeFinder = StorageVolumes.finder;
                    ScanImpl companion = AppComponent.impl;
                    companion.getContext();
                    CacheKey2 volume = volumeFinder.getExternalVolume();
                    LabeledTimeRange attributes;
                    long volumeStart;
                    // Without an external volume, or one with no attributes, the start value
                    // reported is 0.
                    if (volume != null && (attributes = volume.attributes) != null) {
                        volumeStart = attributes.start;
                    } else {
                        volumeStart = 0L;
                    }

                    ScanReporter reporter = AdScheduler.reporter;
                    if (reporter != null) {
                        long now = SystemClock.elapsedRealtime();
                        // The duration is the current time minus the recorded start, e.g. started
                        // at 5000 and finished at 7500 gives 2500 ms; with no recorded start it
                        // falls back to the raw elapsedRealtime.
                        Long startedAt = (Long) AppComponent.getLastScanTimes().get(scanType);
                        reporter.reportFinish(scanType, success, now - (startedAt == null ? 0L : startedAt), size, volumeStart);
                    }

                    // Cleared before the finish job is launched, so canStartScan may allow a new
                    // scan before the caller has seen this result.
                    companion.setScanning(false);

                    BuildersKt.launch(AppScope.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new FinishNotifyJob(ticker, listener, scanType, result, success, null));

                }

                @Override
                public void onError(@NonNull AdError2 error) {
                    // Errors are not forwarded to the caller's listener here; they go to the
                    // interface's default onError implementation.
                    AdListener2.DefaultImpls.onError(this, error);
                }

                @Override
                public void onProgress(@NonNull ScanCategory scanType, int progress) {
                    // Each progress value launches its own job on AppScope, carrying the caller's
                    // listener, the category and the progress value.
                    BuildersKt.launch(AppScope.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ErrorNotifyJob(listener, scanType, progress, null));
                }

            };

            // Adapts the ticker's integer ticks into callback.onProgress calls for this scan's
            // category.
            final class ProgressUpdater extends Lambda implements Function1 {

                ProgressUpdater() {
                    super(1);
                }

                @Override
                public Object invoke(Object value) {
                    int progress = ((Number) value).intValue();
                    callback.onProgress(type, progress);
                    return Unit.INSTANCE;
                }
            }

            ticker.updater = new ProgressUpdater();
            ticker.progress = 0;
            ticker.startTime = SystemClock.elapsedRealtime();
            // Pending tick messages are removed before one is sent, so restarting the ticker never
            // leaves two tick chains running at once.
            ticker.handler.removeMessages(ticker.tickMessage.getFlag());
            ticker.handler.sendEmptyMessage(ticker.tickMessage.getFlag());
            ScanReporter reporter = AdScheduler.reporter;
            if (reporter != null) {
                reporter.reportStart(type);
            }

            // Recorded before the engine is called, so onFinished can compute a duration even if
            // the engine completes at once.
            AppComponent.getLastScanTimes().put(type, SystemClock.elapsedRealtime());

            companion.setScanning(true);

            companion.getEngine().onCategoryItem(type, callback);
        }

        @JvmStatic
        @JvmName(name = "startScan")
        public final void startScan(@NonNull ScanCategory type, @Nullable AdListener2 listener) {
            // Calls made off the main thread are re-posted to the main handler, so doStartScan
            // always runs on the main thread.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                doStartScan(type, listener);
            } else {
                // Run on the main thread.
                MainHandlerHolder.getMainHandler().post(() -> doStartScan(type, listener));
            }
        }

        @JvmStatic
        @JvmName(name = "performCleanup")
        public final void performCleanup(@Nullable ArrayList<TreeNode> items, @NonNull LoadFailure listener) {
            // When not initialized the listener is never called. A null or empty list completes at
            // once with (0, false) and does not set the cleaning flag.
            if (!isInitialized()) {
                return;
            }
            CleanupBatch batch = new CleanupBatch(listener);
            // Cleared at the start of every run so a cancel from an earlier cleanup does not stop
            // this one.
            AppComponent.setCleanCancelled(false);

            if (items != null && !items.isEmpty()) {
                setCleaning(true);
                ScanReporter reporter = AdScheduler.reporter;
                if (reporter != null) {
                    reporter.reportCleanup(ScanCategory.UNKNOW);
                }
                getEngine().onResults(items, batch);
            } else {
                listener.onComplete(0L, false);
            }
        }

        @NonNull
        public final Credentials getRuleSet() {
            // Throws UninitializedPropertyAccessException when init has never set the rules; the
            // return null after it is never reached.
            Credentials rules = AppComponent.ruleSet;
            if (rules != null) {
                return rules;
            }
            byte[] bs = {};
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decoder.decode(bs, new byte[]{}));
            return null;
        }

        @JvmStatic
        @JvmName(name = "updateRuleAndDesc")
        public final void updateRuleAndDesc() {
            // Forces a rule update and a usage report, both with notify set to false.
            SyncScheduler.getInstance().updateRule(true, false);
            SyncScheduler.Holder.INSTANCE.scheduleUsageReport(true, false);
        }

        @JvmStatic
        @JvmName(name = "registerCallback")
        public final void registerCallback(@Nullable AdListener2 listener) {
            if (!isInitialized()) {
                return;
            }

            // A plain ArrayList add, so registering the same listener twice makes it receive each
            // event twice.
            synchronized (getCallbacks()) {
                getCallbacks().add(listener);
            }
        }

        public final Object[] snapshotCallbacks() {
            synchronized (getCallbacks()) {
                // Returns null rather than an empty array when there are no listeners, and callers
                // must check for that.
                return getCallbacks().size() > 0 ? getCallbacks().toArray() : null;
            }
        }

        @JvmStatic
        @JvmName(name = "cancelCleanUp")
        public final void cancelCleanUp() {
            // Works without the init check; it sets the cancel flag first and then resets the
            // engine.
            cleanCancelled = true;

            getEngine().reset();
        }

        @JvmStatic
        @JvmName(name = "canStartScan")
        public final boolean canStartScan(@NonNull ScanCategory type) {
            if (!isInitialized()) {
                return false;
            }

            // The same conditions doStartScan uses, except that IMAGE gets no exemption here.
            if (getEngine().isCategorySelected(type)) {
                return false;
            }

            return !isCleaning();
        }

        @JvmStatic
        @JvmName(name = "init")
        public final void init(@NonNull Application application, @NonNull AdConfig2 config) {
            // The application, app id, config and rules are replaced on every call, including
            // repeated ones; only the first call continues past the state check to refresh
            // ConfigProvider and schedule the updates.
            setApplication(application);
            AppComponent.appId = config.getAppId();

            CacheConfig configured = config.getConfig();
            // A null config is replaced by the defaults built by CacheConfig.Builder.
            setScanConfig(configured == null ? (new CacheConfig.Builder()).build() : configured);
            setRules(config.getCredentials());

            if (getInitState().get() == STATE_INITIALIZED) {
                return;
            }

            getInitState().set(STATE_INITIALIZED);

            ConfigProvider.getInstance().refresh();

            updateRuleAndDesc();
        }

        @JvmStatic
        @JvmName(name = "cancelScan")
        public final void cancelScan(@NonNull ScanCategory type) {
            if (!isInitialized()) {
                return;
            }
            // The category is handed to the engine's onCategoryStart; when not initialized nothing
            // happens.
            getEngine().onCategoryStart(type);
        }

        @JvmStatic
        @JvmName(name = "unRegisterCallback")
        public final void unRegisterCallback(@Nullable AdListener2 listener) {
            if (!isInitialized()) {
                return;
            }

            synchronized (getCallbacks()) {
                getCallbacks().remove(listener);
            }

            // After the listener is removed from the list, it is also passed to the engine's
            // onGroup.
            getEngine().onGroup(listener);
        }

        @NonNull
        public final CacheConfig getScanConfig() {
            // Like getRuleSet, this throws if init has never set a config, so updateScanConfig
            // also fails before init.
            CacheConfig config = AppComponent.scanConfig;
            if (config != null) {
                return config;
            }
            byte[] bs = {};
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decoder.decode(bs, new byte[]{}));
            return null;
        }

        public final boolean isScanActive() {
            return AppComponent.getScanning();
        }

        public final void setScanConfig(@NonNull CacheConfig config) {
            AppComponent.scanConfig = config;
        }

        public final void setCleaning(boolean cleaning) {
            AppComponent.setCleaning(cleaning);
        }

        public final void setReporter(@NonNull ScanReporter reporter) {
            AdScheduler.reporter = reporter;
        }

        @JvmStatic
        @JvmName(name = "updateRule")
        public final void updateRule(boolean force, boolean notify) {
            SyncScheduler.getInstance().updateRule(force, notify);
        }

        @JvmStatic
        @JvmName(name = "updateScanConfig")
        public final void updateScanConfig(@NonNull Function1<? super CacheConfig.Builder, CacheConfig> update) {
            // The update function gets a builder made from the current config, and the config it
            // returns replaces the stored one.
            setScanConfig(update.invoke(getScanConfig().toBuilder()));
        }

        @JvmStatic
        @JvmName(name = "updateRuleDesc")
        public final void updateRuleDesc(boolean force, boolean notify) {
            SyncScheduler.getInstance().scheduleUsageReport(force, notify);
        }

        public final boolean isInitialized() {
            return getInitState().get() == STATE_INITIALIZED;
        }

        public final boolean isCleaning() {
            return AppComponent.getCleaning();
        }

        @JvmStatic
        @JvmName(name = "clearCache")
        public final void clearCache(@NonNull ScanCategory type) {
            // Forwarded to the engine without an init check, so the engine is resolved even before
            // init.
            getEngine().onCategoryEnd(type);
        }

        public final boolean isScanning() {
            return isScanActive();
        }

        public final void setApplication(@Nullable Application application) {
            AppComponent.setApplication(application);
        }

        public final ScanListener2 getEngine() {
            return (ScanListener2) AppComponent.getEngineHolder().getValue();
        }

        @Nullable
        public final Application getApplication() {
            return AppComponent.getApplication();
        }

        public final void setScanning(boolean scanning) {
            AppComponent.setScanning(scanning);
        }

        @JvmStatic
        @JvmName(name = "getContext")
        @Nullable
        public final Context getContext() {
            // The context is the stored Application, so it is null until init or setApplication
            // has run.
            return getApplication();
        }

        public final void setRules(@NonNull Credentials rules) {
            AppComponent.ruleSet = rules;
        }
    }
}
