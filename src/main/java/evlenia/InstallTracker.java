package evlenia;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.Objects;

public class InstallTracker {
    public static final AdjustInitializer INSTANCE = new AdjustInitializer();

    public static void sendInstallBroadcast(String value) {
        Context context = AppEnvironment.getContext();
        if (EventLogger.isTrackingEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString(TrackerCipher.decode(new byte[0], new byte[0]), value);
            if (AppUtils.isPromptSuppressed(TrackerCipher.decode(new byte[0], new byte[0]))) {
                bundle.putString(TrackerCipher.decode(new byte[0], new byte[0]), TrackerCipher.decode(new byte[0], new byte[0]));
                PreferenceStore3.putIntPref(TrackerCipher.decode(new byte[0], new byte[0]), 1);
            }
            EventLogger.createLogger(TrackerCipher.decode(new byte[0], new byte[0])).log(67297141, bundle);
        }
        Intent intent = new Intent(TrackerCipher.decode(new byte[0], new byte[0]));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void handleRequest(BrowserSettings cnnHelper) {
        if (cnnHelper != null) {
            if (!AttributionHelper.ready) {
                AdjustInitializer adjustInitializer = INSTANCE;
                Objects.requireNonNull(adjustInitializer);
                // Set once the initializer has actually been started.
                boolean attributed = false;
                if (AppEnvironment.getProcessName().equalsIgnoreCase(AppEnvironment.getContext().getPackageName())) {
                    if (cnnHelper.checkPreference) {
                        long longPref = PreferenceStore3.getLongPref(TrackerCipher.decode(new byte[0], new byte[0]), -1L);
                        if (longPref == 1) {
                            adjustInitializer.initialize(cnnHelper);
                            attributed = true;
                        } else if (longPref != 0) {
                            if (!DeviceIds2.isRegistered()) {
                                PreferenceStore3.putLongPref(TrackerCipher.decode(new byte[0], new byte[0]), 1L);
                                adjustInitializer.initialize(cnnHelper);
                                attributed = true;
                            } else if (cnnHelper.checkNetwork) {
                                if (EventLogger.isVpnConnected(AppEnvironment.getContext())) {
                                    PreferenceStore3.putLongPref(TrackerCipher.decode(new byte[0], new byte[0]), 0L);
                                    Analytics.logEvent(TrackerCipher.decode(new byte[0], new byte[0]));
                                } else if (adjustInitializer.isCountryAllowed(cnnHelper.downloadPath)) {
                                    PreferenceStore3.putLongPref(TrackerCipher.decode(new byte[0], new byte[0]), 0L);
                                    Analytics.logEvent(TrackerCipher.decode(new byte[0], new byte[0]));
                                } else {
                                    PreferenceStore3.putLongPref(TrackerCipher.decode(new byte[0], new byte[0]), 1L);
                                    adjustInitializer.initialize(cnnHelper);
                                    attributed = true;
                                }
                            } else if (adjustInitializer.isCountryAllowed(cnnHelper.downloadPath)) {
                                PreferenceStore3.putLongPref(TrackerCipher.decode(new byte[0], new byte[0]), 0L);
                                Analytics.logEvent(TrackerCipher.decode(new byte[0], new byte[0]));
                            } else {
                                PreferenceStore3.putLongPref(TrackerCipher.decode(new byte[0], new byte[0]), 1L);
                                adjustInitializer.initialize(cnnHelper);
                                attributed = true;
                            }
                        }
                    } else {
                        adjustInitializer.initialize(cnnHelper);
                        attributed = true;
                    }
                }
                if (attributed) {
                    AttributionHelper.ready = true;
                    Browser.Callback2 callback = AttributionHelper.pendingCallback;
                    if (callback != null) {
                        callback.onResult(AttributionHelper.hasNetworkAttribution());
                    }
                }
            }
        }
    }

    public static void startInstallCheck() {
        ExecutorConfig.setExecutor(ThreadPools2.serialExecutor);
        StartupCallback startupCallback = new StartupCallback();
        System.currentTimeMillis();
        StartupSync sync = StartupSync.INSTANCE;
        // Only the caller that moves the sync out of its idle state starts it.
        boolean started = false;
        synchronized (sync) {
            if (StartupSync.STATES.idle == sync.state) {
                sync.state = StartupSync.STATES.started;
                started = true;
            }
        }
        if (started) {
            sync.callback = startupCallback;
            Executors3.callIn(new SyncWorker(sync), sync.executor);
        }
        if (DeviceIds2.isRegistered()) {
            Executors3.delay(6000L).continueWith(new ConfigLoader(), Executors3.BACKGROUND);
        }
    }

    public static void startBackgroundInit() {
        ThreadPools2.poolExecutor.execute(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                new StartupTask(AppEnvironment.getContext()).start();
                if (!AppEnvironment.isMainProcess()) {
                    return;
                }
                DeviceIds2.load();
                boolean hasStamp = DeviceIds2.hasStoredStamp();
                int i = 1;
                if (hasStamp) {
                    long storedStamp = DeviceIds2.getStoredStamp();
                    if (!(storedStamp == 0 || PackageInfoUtils.getFirstInstallTime(AppEnvironment.getContext()) == storedStamp)) {
                        i = 0;
                    }
                    if (i != 0) {
                        ConnectivityReceiver.register(AppEnvironment.getContext());
                    }
                } else {
                    Context context = AppEnvironment.getContext();
                    try {
                        Class.forName(TrackerCipher.decode(new byte[0], new byte[0]));
                        if (ContextCompat.checkSelfPermission(context, TrackerCipher.decode(new byte[0], new byte[0])) != 0) {
                            i = 0;
                        }
                    } catch (Throwable unused) {
                        i = 0;
                    }
                    if (i != 0) {
                        ReferrerListener listener = new ReferrerListener();
                        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
                        listener.client = client;
                        try {
                            client.startConnection(listener);
                        } catch (Exception unused2) {
                        }
                    }
                    PageLoadTask.schedule(TrackerCipher.decode(new byte[0], new byte[0]), false);
                    ConnectivityReceiver.register(AppEnvironment.getContext());
                }
                if (ReportingReceiver.reportCount == -1) {
                    ReportingReceiver.reportCount = 0;
                    ReportingReceiver reportingReceiver = new ReportingReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(ExecutorConfig.key);
                    AppEnvironment.getContext().registerReceiver(reportingReceiver, intentFilter);
                    reportingReceiver.run();
                }
                Executors3.delay(500L).continueWith(new Continuation2<Void, Object>() {

                    @Override // evlenia.Continuation2
                    public Object then(Executors3<Void> task) throws Exception {
                        InstallTracker.startInstallCheck();
                        return null;
                    }
                }, Executors3.BACKGROUND);
                if (!FirstRunChecker.isFreshInstall() || !EventLogger.isTrackingEnabled()) {
                    return;
                }
                long launchTime = Browser.getLaunchTime();
                if (launchTime != -1) {
                    AppStartup.logEvent(TrackerCipher.decode(new byte[0], new byte[0]), "" + launchTime, TrackerCipher.decode(new byte[0], new byte[0]), Long.MIN_VALUE);
                }
            }
        });
    }

    public static void setListener(Browser.Callback2 callback2) {
        AttributionHelper.requestAttribution(callback2);
    }

    public static void setAttributionListener(ToggleListener listener) {
        AdjustInitializer.attributionListener = listener;
    }
}
