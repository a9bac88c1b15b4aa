/*
 * Static entry points that start the SDK once and then load, preload and refresh configuration
 * through the shared DeepLinkOpener instance. init must run first. Until it sets the initialized
 * flag, checkForUpdates, loadConfig, sendRefreshBroadcast and preload return immediately.
 * Configuration comes from the cached snapshot when the launcher judges it valid, and is fetched
 * otherwise. preload uses that snapshot to prepare loaders, which it stores on the launcher while
 * holding the launcher's lock.
 */
package evlenia;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

public class SdkInitializer {

    /**
     * Set only by init, inside a lock on the class. The other methods read it without that lock.
     */
    public static boolean initialized;

    /**
     * Loads configuration for the context's own package, using a callback and a holder built from
     * that context.
     */
    public static void checkForUpdates(Context context) {
        if (!initialized) return;
        loadConfig(context,
                context.getPackageName(),
                new ContextConfigCallback(context),
                new DeepLinkOpener.ContextHolder(context));
    }

    /**
     * A valid cached snapshot reaches the callback at once on the calling thread. Otherwise a
     * fetcher is installed, and the callback and holder go into a ConfigLoader2 that is handed to
     * Notifier.report.
     */
    public static void loadConfig(final Context context, final String packageName, @NonNull final ConfigCallback callback, @NonNull final ValueHolder<Context> ref) {
        if (!initialized) return;
        DeepLinkOpener launcher = DeepLinkOpener.INSTANCE;
        Objects.requireNonNull(launcher);
        final ConfigSnapshot snapshot = ContextHelper.getCachedConfig();
        if (launcher.isWithinValidity(snapshot) && snapshot != null) {
            callback.onConfig(snapshot);
        } else {
            // The application context is used so the fetcher does not keep a short-lived context
            // such as an Activity.
            Context realContext = context.getApplicationContext();
            ContextHelper.setFetcher(new ToastCallable(realContext));
            Notifier.report(new ConfigLoader2(launcher, ref, callback));
        }
    }

    public static void sendRefreshBroadcast() {
        if (!initialized) return;
        DeepLinkOpener launcher = DeepLinkOpener.INSTANCE;
        Objects.requireNonNull(launcher);
        // Stored configuration is reset before the refresh intent is sent. That intent's action is
        // built from the package name.
        ConfigStore.reset();
        Intent intent = new Intent(Actions.refreshAction(AppEnvironment.getContext().getPackageName()));
        AppEnvironment.getContext().sendBroadcast(intent);
    }

    public static void preload(Context context) {
        if (!initialized) return;
        DeepLinkOpener launcher = DeepLinkOpener.INSTANCE;
        // The lock stops two callers from both finding an expired loader and replacing it twice.
        synchronized (launcher.lock) {
            ConfigSnapshot opt = ContextHelper.getCachedConfig();
            if (opt != null && launcher.isWithinValidity(opt)) {
                // A loader is rebuilt only when the current one has expired. Without a valid
                // snapshot, nothing is prepared.
                if (launcher.isExpired(launcher.pendingRequest, true)) {
                    final AdRequestLoader loader = new AdRequestLoader(context, "auto");
                    loader.prepare(opt);
                    launcher.pendingRequest = loader;
                }

                if (launcher.isExpired(launcher.fallback, true)) {
                    final FallbackLoader loader = new FallbackLoader(context, "auto");
                    loader.prepare(opt);
                    launcher.fallback = loader;
                }
            }
        }
    }

    /**
     * Unlike the other methods, this does not check initialized; it only asks whether the cached
     * snapshot is valid.
     */
    public static boolean isReady() {
        DeepLinkOpener launcher = DeepLinkOpener.INSTANCE;
        Objects.requireNonNull(launcher);
        return launcher.isWithinValidity(ContextHelper.getCachedConfig());
    }

    public static void init(SdkOptions builder, @Nullable MenuItemSpec menuItemSpec) {
        // Outside the main process initialized stays false, so every guarded method does nothing
        // there.
        if (!AppEnvironment.isMainProcess()) return;

        // The flag is tested and set under the class lock, so only the first caller runs the rest
        // of init.
        synchronized (SdkInitializer.class) {
            if (initialized) return;
            initialized = true;
        }
        AppLifecycle.init();
        DeepLinkOpener launcher = DeepLinkOpener.INSTANCE;
        Application application = AppEnvironment.getApplication();
        Objects.requireNonNull(launcher);
        // If the application or the options are null, the config source, activity tracking,
        // upgrade reporting and attribution are skipped. The watcher, refresher and menu setup
        // below still run.
        if (application != null && builder != null) {
            launcher.linkHandler = builder;
            CachedConfigSource holderSource = CachedConfigSource.Holder.INSTANCE;
            ConfigSource configSource = builder.getConfigSource();
            if (configSource == null) {
                configSource = new DefaultConfigSource();
            }
            holderSource.delegate = configSource;
            // The registered flag keeps the activity tracker from being added twice.
            synchronized (LifecycleRegistry.class) {
                if (!LifecycleRegistry.registered) {
                    LifecycleRegistry.registered = true;
                    application.registerActivityLifecycleCallbacks(new ActivityTracker());
                }
            }
            if (FirstRunChecker.isUpgraded()) {
                Context displayContext = AppEnvironment.getContext();
                String pkgName = displayContext.getPackageName();
                int appVC = AppEnvironment.getVersionCode();
                int lastRestored = Prefs.getInt("", "", 0);
                // Upgrade handling needs a positive stored version code that is not above the
                // current one. A stored 0, the default, skips it.
                if (lastRestored > 0 && appVC >= lastRestored) {
                    long last_report = Prefs.getLong("", "", -1);
                    long now = System.currentTimeMillis();
                    // More than an hour since the stored time skips logging. With the default of
                    // -1 the gap is always that large. Within the hour, a user_upgrade event is
                    // logged. Both paths clear the marker.
                    if (now - last_report > 60 * 60 * 1000L) {
                        ContextHelper.clearUpgradeMarker();
                    } else {
                        PackageManager pm = AppEnvironment.getContext().getPackageManager();
                        String installerPackageName = pm.getInstallerPackageName(pkgName);

                        // user upgrade
                        long lastVC = DeviceIds2.getLastVersionCode();
                        Bundle params = new Bundle();
                        params.putString("action_s", "user_upgrade");
                        params.putString("install_source_s", installerPackageName);
                        params.putLong("last_version_code_l", lastVC);
                        params.putLong("cur_version_code_l", appVC);
                        AnalyticsLogger.logEvent("", params, true);

                        ContextHelper.clearUpgradeMarker();
                    }
                }
            }
            if ((FirstRunChecker.isUpgraded() || FirstRunChecker.isFreshInstall())
                    && !PackageInfoUtils.isFirstInstall()) {
                String source = Browser.getSetting("", "");
                String trackid = Prefs.getString("", "", "");

                // Attribution is fetched only when a source setting exists and no track id is
                // stored yet.
                if (!TextUtils.isEmpty(source) && TextUtils.isEmpty(trackid)) {
                    ContextHelper.fetchAttribution();
                }
            }
            ListenerHub.register(new KeyPresenceListener(launcher), null);
        }
        AppWatcher.start(AppEnvironment.getApplication());
        launcher = DeepLinkOpener.INSTANCE;
        Objects.requireNonNull(launcher);
        Notifier.schedule(new ConfigRefresher(launcher));
        // Without a given spec, a default spec is built from the options, which may be null at
        // this point.
        if (menuItemSpec == null) {
            menuItemSpec = new DefaultMenuItemSpec(builder);
        }
        MenuRegistry.setSpec(menuItemSpec);
    }

    public static void init(SdkOptions builder) {
        init(builder, null);
    }
}
