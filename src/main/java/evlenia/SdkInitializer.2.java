/*
 * Starts the SDK in a set order. It prepares preferences and shared app state, runs remote setup
 * on a background task and optionally starts ad loading once. It then loads configuration with a
 * registry of optional service modules and reports the outcome through the caller's callback. The
 * two convenience entry points build a default SdkConfig and go through initialize, so all startup
 * follows one path. Keys, messages and descriptor fields all come from StringCipher calls.
 */
package evlenia;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public final class SdkInitializer {
    public static final String TAG = StringCipher.DECODER.decode(new byte[]{}, new byte[]{});
    public static boolean initialized = false;

    public static void initialize(Context context, SdkConfig config, InitCallback callback) {
        // A null context fails fast before any shared state is touched.
        if (context == null) {
            throw new IllegalStateException(StringCipher.DECODER.decode(new byte[]{}, new byte[]{}));
        }
        // Preferences are set up first because the ad step below reads and writes through
        // PrefsHelper.
        PrefsHelper.init(context);
        BrowserApp.getInstance().setContext(context);
        BrowserApp.getInstance().setElapsedTime(SystemClock.elapsedRealtime());
        // Handed to TaskRunner rather than run inline, so the remote setup may still be in
        // progress when initialize returns or when the config callback fires.
        TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StartupHelper.init(context);
                new RemoteBinder(context).ensureRemoteValue();
            }
        });
        // The flag defaults to true when never stored and is written false right after ads start.
        // Ad initialization therefore happens on the first enabled call and is skipped on later
        // calls while that stored flag stays false.
        if (AdConfig4.forContext(context).isEnabled() && PrefsHelper.getBoolean(StringCipher.DECODER.decode(new byte[]{}, new byte[]{}), true)) {
            AdsManager.getInstance().startInitialization(context, null);
            PrefsHelper.putBoolean(StringCipher.DECODER.decode(new byte[]{}, new byte[]{}), false);
        }
        // The elapsed time is passed a second time, now taken after the ad step and before the
        // session id is read.
        BrowserApp.getInstance().setElapsedTime(SystemClock.elapsedRealtime());
        String sid = BrowserApp.getInstance().getSessionId();
        EventHub.getInstance().setSessionId(sid);
        // The wrapper loads pending prefetch tasks before forwarding success and forwards errors
        // unchanged. Both paths allow a null caller callback, which initializeWithDefaults passes.
        ConfigManager.getInstance().loadConfig(context, createServiceRegistry(), new InitCallback() {
            @Override
            public void onSuccess() {
                PrefetchManager2.getInstance().loadPendingTasks();
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onInitError(String error) {
                if (callback != null) {
                    callback.onInitError(error);
                }
            }
        });
        // Applied after configuration loading has been started and before the tracker is set.
        applyConfig(config);
        BrowserApp.setTracker(PrefetchManager2.getInstance());
    }

    // Optional modules may be missing at runtime; each group is registered only if its classes load.
    public static Map<String, ServiceDescriptor> createServiceRegistry() {
        // A HashMap keeps no entry order, and a key put twice holds only its last descriptor.
        Map<String, ServiceDescriptor> registry = new HashMap<>();
        // Registered outside any try, so a missing class here is not caught and the error reaches
        // the caller.
        registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(AlarmModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
        // Reading X.class.getName() for a class that fails to load throws NoClassDefFoundError,
        // which aborts only the rest of that group. Entries put earlier in the same group stay,
        // and later groups still run. For example, if ReceiverModule is missing, the entry just
        // before it remains and the six after it in this group are skipped.
        try {
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(AdmobInterstitialAdapter.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(ReceiverModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(InterstitialAdAdapter.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(BannerAdapter.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(BannerAdapter.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(AdmobRewardVideoAdapter.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(AdmobFullScreenAdapter.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(ScheduledModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError e) {
        }
        // Independent of the group above; it runs even if that group stopped early.
        try {
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(AdsManager.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(InterstitialAdManager.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError e) {
        }
        try {
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(SdkAdapter.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(SyncModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(ThreadModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(TimerModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(TrackingModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(ThreadModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(PermissionModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError e) {
        }
        // Last group; the registry is returned with whatever entries were put before any failure.
        try {
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(AdapterSingleton.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(MediaModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(SecurityModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(AdLoader.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(ConsentModule.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(AdLoadAdapter.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(AdapterTracker.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
            registry.put(StringCipher.decode(new byte[]{}, new byte[]{}), new ServiceDescriptor(AdLoader.class.getName(), StringCipher.decode(new byte[]{}, new byte[]{}), StringCipher.decode(new byte[]{}, new byte[]{})));
        } catch (NoClassDefFoundError e) {
        }
        return registry;
    }

    public static void initializeWithDefaults(Context context) {
        // Every logged event triggers a tracker flush, and the event id and attributes are
        // ignored.
        EventLogger.setListener(new EventLogger.Listener() {
            @Override
            public void onEvent(String eventId, Map<String, String> map) {
                ConsentManager.flushTrackers();
            }
        }, null);
        // A builder with no settings gives the default configuration. No callback is passed, so
        // the outcome is reported to no caller.
        SdkConfig sdkConfig = new SdkConfig.Builder().build();
        initialize(context, sdkConfig, null);
    }

    public static void applyConfig(SdkConfig config) {
        // initialize calls this after starting configuration loading.
        ConfigManager.getInstance().applyConfig(config);
    }

    public static void initializeWithCallback(Context context, InitCallback callback) {
        // Same as initializeWithDefaults, except that no event listener is installed and the
        // caller's callback receives the outcome.
        SdkConfig config = new SdkConfig.Builder().build();
        initialize(context, config, callback);
    }
}
