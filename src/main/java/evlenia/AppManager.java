package evlenia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;

import java.util.List;

import com.peltalio.browser.R;

import renvavik.CompactWidgetProvider;
import renvavik.PinnableWidgetProvider;

public class AppManager {

    public static final String tag = StringCodec.decode(new byte[]{}, new byte[]{});
    public ConfigSource config;
    public static AppManager instance;

    public Class<?> activityClass = null;
    public Class<?> fallbackClass = null;
    public Class<?> mainClass = null;
    public Class<?> launchClass = null;

    public static boolean active = false;
    public static boolean started = false;

    public interface EventListener {
        void onResult(boolean success);
        void onEvent(String key, double value, String payload);
        void onChanged(boolean enabled);
    }

    public boolean tryNotify(Context ctx) {
        try {
            if (notifiedOnce) return false;
            long now = System.currentTimeMillis();
            if (lastNotifyTime == 0) lastNotifyTime = (long) PreferenceStore2.getInstance().get(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);
            if (DateUtils.isSameDay(now, lastNotifyTime)) return false;
            int maxShow = getInstance().getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), 3);
            int shown = (int) PreferenceStore2.getInstance().get(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), 0);
            if (shown >= maxShow) return false;

            // Prepare shortcut intent
            Intent launchIntent = getInstance().mainClass != null
                    ? new Intent(ctx, getInstance().mainClass)
                    : new Intent(ctx, getInstance().fallbackClass);
            launchIntent.setAction(StringCodec.decode(new byte[]{}, new byte[]{}));

            if (shortcutHelper == null) shortcutHelper = new ShortcutHelper();
            shortcutHelper.requestPinShortcut(
                    ctx,
                    launchIntent,
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    ctx.getString(R.string.shortcut_label),
                    ctx.getString(R.string.shortcut_label),
                    R.drawable.shortcut_icon
            );

            lastNotifyTime = now;
            PreferenceStore2.getInstance().put(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), now);
            PreferenceStore2.getInstance().put(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), shown + 1);
            notifiedOnce = true;
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    private static final long FIVE_DAYS_MS = 5 * 24 * 60 * 60 * 1000L;

    public static long lastPromptTime = 0L;
    public static int promptCount = 0;

    public static void logStartup() {
        EventLogger.logAction(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
    }

    public static String passThrough(String source) {
        return source;
    }


    public void initTracker() {
         Analytics.getInstance().init(application);
    }

    public void init(Application app, Class<?> launchActivityClass, String eventName) {
        application = app;
        launchClass = launchActivityClass;
        try {
            firstRun = (boolean) PreferenceStore2.getInstance().get(app, StringCodec.decode(new byte[]{}, new byte[]{}), true);
            if (firstRun) PreferenceStore2.getInstance().put(app, StringCodec.decode(new byte[]{}, new byte[]{}), false);

            lastBroadcastTime =
                    (long) PreferenceStore2.getInstance().get(app, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);

            TaskExecutor.getInstance().ensureStarted();
            AppBootstrap.init(app);

            PreferenceStore2.getInstance().put(app, StringCodec.decode(new byte[]{}, new byte[]{}), false);
            ScanManager2.getInstance().start(app, () -> passThrough(eventName));
            int scanSec = getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), 5);
            ScanManager2.getInstance().setInterval(scanSec * 1000L);

            getInstance().registerReceivers(app);

            logPromptStatus();
            updateState();

            GameManager.getInstance().init();
            MainContentLoader.getInstance().loadAll(app);

            if (getFlag(StringCodec.decode(new byte[]{}, new byte[]{}), true)) {
                HandlerHook.installHook();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void notifyListener() {
        EventListener listener = this.listener;
        if (listener != null) {
            listener.onChanged(flag);
        }
    }

    public static Application application;
    private static final long MINUTE_MS = 60 * 1000L;

    public static long firstLaunchTime = 0;
    // When the last pop-up screen opened (InterstitialActivity sets it; DelayScheduler reads it)
    public static long lastLaunchTime = 0;
    public static boolean timingEnabled = false;
    public static boolean timingLogged = false;
    public static long startTime = 0;

    public static void loadFirstLaunch(@NonNull Context ctx, long now) {
        firstLaunchTime = now;
        long stored = (long) PreferenceStore2.getInstance().get(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);
        if (stored == 0) {
            PreferenceStore2.getInstance().put(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), now);
        } else {
            firstLaunchTime = stored;
        }
    }

    public static void logEvent(boolean sync, String code, String action, String name) {
        if (sync) {
            EventLogger.log(true, StringCodec.decode(new byte[]{}, new byte[]{}), code, action);
        } else {
            EventLogger.logWithExtra(true, StringCodec.decode(new byte[]{}, new byte[]{}), code, action, name);
        }
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean active) {
        AppManager.active = active;
    }

    // Reports the time since startTime once, when timing is enabled
    public static synchronized void logElapsed(String code) {
        if (!timingEnabled || timingLogged) return;
        timingLogged = true;
        long elapsed = System.currentTimeMillis() - startTime;
        EventLogger.logDuration(StringCodec.decode(new byte[]{}, new byte[]{}), elapsed, code);
    }

    public boolean notifiedOnce = false;

    public boolean resumed = true;
    public boolean active2 = true;
    public boolean enabled = true;
    // Keeps a start-up progress at 99 until the next screen may open
    public boolean holdProgress = false;
    public boolean adEnabled = false;
    // The ads-off switch
    public static boolean adsDisabled = false;
    public RateHelper rateHelper;
    public ShortcutHelper shortcutHelper;

    public final void logPromptStatus() {
        Application app = application;
        if (app == null) return;
        long lastPrompt = (long) PreferenceStore2.getInstance().get(app, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);
        long now = System.currentTimeMillis();
        if (DateUtils.isSameDay(now, lastPrompt)) return;

        boolean pinned = PinnableWidgetProvider.isEnabled();
        boolean compact = CompactWidgetProvider.isEnabled();
        if (pinned && !compact) {
            EventLogger.logAction(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        } else if (!pinned && compact) {
            EventLogger.logAction(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        } else if (pinned && compact) {
            EventLogger.logAction(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        } else {
            EventLogger.logAction(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        PreferenceStore2.getInstance().put(application, StringCodec.decode(new byte[]{}, new byte[]{}), now);
    }

    // Every third call asks to pin the compact widget, at most twice and five days apart
    public static void checkRatePrompt() {
        if (CompactWidgetProvider.isEnabled()) return;
        long now = System.currentTimeMillis();
        if (lastPromptTime == 0L) lastPromptTime = (long) PreferenceStore2.getInstance().get(application, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);
        if (now - lastPromptTime < FIVE_DAYS_MS) return;
        int sessions = (int) PreferenceStore2.getInstance().get(application, StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        if (sessions >= 2) return;
        if (promptCount == 0) promptCount = (int) PreferenceStore2.getInstance().get(application, StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        promptCount++;
        if (promptCount == 3) {
            EventLogger.logAction(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}));
            CompactWidgetProvider.setListener(() -> logStartup());
            CompactWidgetProvider.requestPin(application);
            lastPromptTime = now;
            PreferenceStore2.getInstance().put(application, StringCodec.decode(new byte[]{}, new byte[]{}), lastPromptTime);
            PreferenceStore2.getInstance().put(application, StringCodec.decode(new byte[]{}, new byte[]{}), sessions + 1);
            promptCount = 0;
            PreferenceStore2.getInstance().put(application, StringCodec.decode(new byte[]{}, new byte[]{}), promptCount);
        } else if (promptCount < 3) {
            PreferenceStore2.getInstance().put(application, StringCodec.decode(new byte[]{}, new byte[]{}), promptCount);
        }
    }

    public String state = StringCodec.decode(new byte[]{}, new byte[]{});
    public List<String> tagList;
    public List<String> keys;
    public boolean flag;
    public boolean firstRun;

    public boolean ready = false;
    // MessageDialogFragment's confirm opens fallbackClass when set, else tells the listener
    public boolean openFallbackOnConfirm;
    public boolean pending;

    public EventListener listener;

    public long lastBroadcastTime = 0L;
    public volatile boolean foreground = true;

    public Long lastNotifyTime = 0L;

    public final void updateState() {
        boolean enabled = getInstance().getStringValue(StringCodec.decode(new byte[]{}, new byte[]{}), StringCodec.decode(new byte[]{}, new byte[]{}))
                .equals(StringCodec.decode(new byte[]{}, new byte[]{}));
        state = enabled ? StringCodec.decode(new byte[]{}, new byte[]{}) : StringCodec.decode(new byte[]{}, new byte[]{});
    }

    public void registerReceivers(Application app) {
        if (app == null) return;
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
            filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
            filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
            filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
            filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
            filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
            filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
            filter.setPriority(1000);

            int mode = getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), 1);
            if (mode == 1) filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));

            app.registerReceiver(new SystemEventReceiver(), filter);

            if (mode == 1) {
                filter = new IntentFilter();
                filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
                filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
                filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
                filter.addAction(StringCodec.decode(new byte[]{}, new byte[]{}));
                filter.addDataScheme(StringCodec.decode(new byte[]{}, new byte[]{}));
                filter.setPriority(1000);
                app.registerReceiver(new SchemeEventReceiver(), filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the launch class at most once a day, and only when legacy is false
    public Class<?> getLaunchClass(boolean legacy) {
        if (application != null) {
            long t = (long) PreferenceStore2.getInstance().get(application, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);
            if (System.currentTimeMillis() - t < 24 * 60 * 60 * 1000L) return null;
        }
        if (legacy) return null;
        PreferenceStore2.getInstance().put(application, StringCodec.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        return launchClass;
    }

    public void registerActivityCallbacks(Application app, ActivityWatcher.Callback cb) {
        new ActivityWatcher().register(app, new ActivityWatcher.Callback() {
            @Override public void onEnter(Activity a) {
                 getInstance().foreground = false;
                if (cb != null) cb.onEnter(a);
            }
            @Override public void onLeave() {
                if (cb != null) cb.onLeave();
                 getInstance().foreground = true;
            }
            @Override public void onActivityResumed(Activity a) {
                 getInstance().showRatePrompt(app);
            }
        });
    }

    public synchronized void handleEvent(@NonNull Context ctx, String keyName) {
        long now = System.currentTimeMillis();
        int graceSec = getInstance().getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), 1800);

        if (firstLaunchTime == 0) {
            firstLaunchTime = (long) PreferenceStore2.getInstance().get(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), Long.MAX_VALUE);
            if (firstLaunchTime == Long.MAX_VALUE) {
                PreferenceStore2.getInstance().put(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), now);
                firstLaunchTime = now;
            }
        }

        // Nothing is shown during the grace period after the first launch
        if (now - firstLaunchTime < graceSec * 1000L) {
            EventLogger.log(true, StringCodec.decode(new byte[]{}, new byte[]{}), keyName, StringCodec.decode(new byte[]{}, new byte[]{}));
            return;
        }

        EventLogger.log(true, StringCodec.decode(new byte[]{}, new byte[]{}), keyName, StringCodec.decode(new byte[]{}, new byte[]{}));

        if (StringCodec.decode(new byte[]{}, new byte[]{}).equals(keyName)) {
            sendNotifications(ctx, keyName);
        } else {
            if (DeviceUtils2.canProceed(ctx, false, keyName, StringCodec.decode(new byte[]{}, new byte[]{}))) {
                sendNotifications(ctx, keyName);
            }
        }

        try {
            if (application == null) return;
            if (now - lastBroadcastTime > 60 * MINUTE_MS) {
                BroadcastHelper.getInstance().sendBroadcastIfEnabled(application);
                lastBroadcastTime = now;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendNotifications(@NonNull Context ctx, String keyName) {
        new DaytimeReminder().notifyIfNeeded(ctx);
        if (NotificationCenter.getInstance().isMerged()) {
            NotificationCenter.getInstance().postMerged(ctx, keyName);
            return;
        }
        NotificationCenter.getInstance().postAlert(ctx, keyName);
        NotificationCenter.getInstance().postReminder(ctx, keyName);
        NotificationCenter.getInstance().postTip(ctx, keyName);
        NotificationCenter.getInstance().postUpdate(ctx, keyName);
        NotificationCenter.getInstance().postSummary(ctx, keyName);
    }

    public boolean canPromptRate(Context ctx) {
        long lastPromptTime = (long) PreferenceStore2.getInstance().get(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), 0L);
        long now = System.currentTimeMillis();
        if (DateUtils.isSameDay(now, lastPromptTime)) return false;

        int maxLaunches = getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), 3);
        int totalLaunches = (int) PreferenceStore2.getInstance().get(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), 0);

        if (totalLaunches >= maxLaunches) return false;
        return NotifyManager.shouldShowNotification(ctx);
    }

    public void showRatePrompt(Context ctx) {
        if (rateHelper == null) rateHelper = new RateHelper();
        rateHelper.check(ctx);
    }

    public void maybeRate(Context ctx) {
        if (!foreground) return;
        if (rateHelper == null) rateHelper = new RateHelper();
        rateHelper.prompt(ctx);
    }

    public boolean canShow(String source) {
        boolean enabled = getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), 0) == 1;
        boolean allowed = (boolean) PreferenceStore2.getInstance().get(application, StringCodec.decode(new byte[]{}, new byte[]{}), true);
        return enabled && allowed;
    }

    public void reportRatingEvent(String key) {
        if (isRatingEnabled()) {
            EventTracker.getInstance().track(StringCodec.decode(new byte[]{}, new byte[]{}));
            pending = true;
        }
    }

    public boolean isRatingEnabled() {
        return getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), 0) == 1;
    }

    public final boolean isRetryExceeded(Context ctx) {
        int maxCount = getInstance().getInt2(StringCodec.decode(new byte[]{}, new byte[]{}), 3);
        int launchCount = (int) PreferenceStore2.getInstance().get(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), 0);
        return launchCount >= maxCount;
    }

    public void postTask(Runnable task) {
        if (config != null) config.post(task);
    }

    public int getInt2(String key, int defaultValue) {
        return config != null ? config.getInt(key, defaultValue) : defaultValue;
    }

    public boolean getFlag(String key) {
        return getFlag(key, false);
    }

    public boolean getFlag(String key, boolean defaultValue) {
        return config != null ? config.getBoolean(key, defaultValue) : defaultValue;
    }

    public String getStringValue(String key, String defaultValue) {
        return config != null ? config.getString(key, defaultValue) : defaultValue;
    }

    // Marks a one-time flag as done (LoadingActivity2, once its notification page closes)
    public void markFlag(String key) {
        PreferenceStore2.getInstance().put(application, key, true);
    }

    public static void setFlag(Context ctx, boolean value) {
        PreferenceStore2.getInstance().put(ctx, StringCodec.decode(new byte[]{}, new byte[]{}), value);
    }

    public void setConfigSource(ConfigSource source) {
        config = source;
    }

    public void setListener(EventListener l) {
        listener = l;
    }

    public boolean isFlagSet() {
        return getFlag(StringCodec.decode(new byte[]{}, new byte[]{}), false);
    }

    public boolean getFirstRunFlag() {
        return getFlag(StringCodec.decode(new byte[]{}, new byte[]{}), true);
    }

    // The outcome the closing screens hand to the listener (ResultActivity, the splash screens)
    public boolean result;

    public EventListener getListener() {
        return listener;
    }

    public void setLaunchClass(Class<?> launchClass) {
        this.launchClass = launchClass;
    }

    public Class<?> getTargetClass() {
        return getLaunchClass(false);
    }

    public void scheduleCheck() {
        try {
            MainHandler3.getInstance().postDelayed(AppManager::checkRatePrompt, 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onTrigger(@NonNull Context ctx, String source) {}

    public interface ConfigSource {
        int getInt(String key, int defVal);
        String getString(String key, String defVal);
        boolean getBoolean(String key, boolean defVal);
        void post(Runnable task);
    }

}
