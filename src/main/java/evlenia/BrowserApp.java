/*
 * Keeps process-wide app state in one lazily created instance plus static fields: the application
 * context, a soft reference to the latest activity, ad-network start-up state, timing values and a
 * main-looper Handler. setup stores the init listener and context, registers activity lifecycle
 * callbacks once, and can start initAdNetwork. initAdNetwork asks AdNetworkFactory for an adapter
 * and records the outcome in loadState while reporting to the static initListener. The lifecycle
 * callbacks keep activityRef on the most recently created, started or resumed activity, and
 * runnables go either to mainHandler or to TaskScheduler.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.peltalio.browser.PowerApplication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BrowserApp {
    @SuppressLint("StaticFieldLeak")
    public static volatile BrowserApp instance;
    public static Context appContext;
    public static Application application;
    /**
     * A soft reference lets the activity be collected under memory pressure, so getActivity can
     * return null even after an activity was set.
     */
    public volatile SoftReference<Activity> activityRef;
    public volatile String referrer;
    public volatile Boolean enabled;
    /**
     * 0 before any answer, 1 after the adapter reports success and -1 after failure; only 1 stops
     * initAdNetwork from starting again.
     */
    public volatile int loadState;
    public static volatile Kind wrapperConfig;
    public static volatile AppConfig config;
    public volatile boolean inForeground;
    /**
     * Static, so it outlives instances; setup replaces it only with a non-null listener, and both
     * init outcomes report to it.
     */
    public static AdNetworkAdapter.InitListener initListener;
     public boolean active = true;
    /**
     * resumeTime stays 0 until initResumeTime, which also fixes elapsedTime; the units are
     * whatever callers pass.
     */
    public volatile long resumeTime;
    public volatile long elapsedTime;
    public volatile long startTime;
    public volatile long stopTime;
    public volatile String currentUrl;
    public static PrefetchService tracker;
    /**
     * A fresh random UUID per instance, so one per process run through getInstance. getSessionId
     * returns it, so it changes on every restart.
     */
    public final String deviceKey;
    public  volatile List<String> keyList;

    public final static String defaultValue = StringDecoder6.decode(new byte[]{}, new byte[]{});
    public volatile AppListener listener;
    public static Map<String, Object> sharedValues;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new CustomActivityLifecycleCallbacks();
    /**
     * Bound to the main looper explicitly, so constructing this from a worker thread still yields
     * a main-thread handler.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean registered;


    /**
     * Falls back to PowerApplication.appContext until setup, registerCallbacks or setActivity has
     * stored a context.
     */
    public static Context getContext() {
        return appContext == null ? PowerApplication.appContext : appContext;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static synchronized BrowserApp getInstance() {
        if (instance == null) instance = new BrowserApp();
        return instance;
    }

    public BrowserApp(){
        deviceKey = UUID.randomUUID().toString();

    }

    synchronized public void setup(Context context , AdNetworkAdapter.InitListener initListener) {
        // Any Exception or Error thrown in this block is swallowed, and the listener then hears
        // nothing.
        try {
            if(initListener != null) BrowserApp.initListener = initListener;
            // A null context reports failure to whichever listener is stored, possibly one from an
            // earlier call, and skips the rest.
            if (context == null) {
                if(BrowserApp.initListener != null)  BrowserApp.initListener.onFailed(StringDecoder6.decode(new byte[]{}, new byte[]{}));
                return;
            }
            BrowserApp.appContext = context.getApplicationContext();
            // registered is set even for a context that is neither Activity nor Application, and
            // after that no setup or registerCallbacks call registers the callbacks.
            if (!registered) {
                registered = true;
                if (context instanceof Activity) {
                    setActivity((Activity) context);
                    ((Activity)context).getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
                } else if (context instanceof Application) {
                    ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                }
            }
            // Runs when remote settings force init, or when the stored flag, read with default
            // true, is false.
            if(RemoteSettings.getInstance().isInitForced() || !Prefs.getBoolean(StringDecoder6.decode(new byte[]{}, new byte[]{}),true))
                initAdNetwork();
        } catch (Exception | Error e) {
            // errors during setup are ignored
        }
    }

    /**
     * Only the first call counts. With startTime 1000, initResumeTime(1600) sets elapsedTime to
     * 600 and resumeTime to 1600, and a later initResumeTime(2000) changes nothing. If startTime
     * was never set it is 0, so elapsedTime equals the time passed.
     */
    public void initResumeTime(long time){
        if(resumeTime == 0) {
            elapsedTime = time - startTime;
            resumeTime = time;
        }
    }

    public void notifyLoadFinished(){
        if(initListener != null) initListener.onSuccess();
    }

    public final void setActivity(Activity activity) {
        // appContext is filled only when empty, so a context already stored by setup is kept.
        activityRef = new SoftReference<>(activity);
        if(appContext == null) appContext = activity.getApplicationContext();
    }

    public synchronized Activity getActivity() {
        return (activityRef != null) ? activityRef.get() : null;
    }


    /**
     * Creates a default config once, then copies only the data field from the argument. The
     * argument itself is not kept, and a null argument or null data leaves the current data.
     */
    public void setConfig(AppConfig config) {
        if (BrowserApp.config == null) BrowserApp.config = new AppConfig.Builder().build();
        if (config != null && config.data != null) {
            BrowserApp.config.data = config.data;
        }
    }


    /**
     * The same one-time registration as setup, sharing the registered flag, but it does not touch
     * the listener or the ad network.
     */
    public void registerCallbacks(Context context) {
        if(appContext == null && context != null) appContext = context.getApplicationContext();
        if (!registered) {
            registered = true;
            if (context instanceof Activity) {
                setActivity((Activity) context);
                ((Activity)context).getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
            } else if (context instanceof Application) {
                ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
            }
        }
    }

    public void initAdNetwork() {
        if(loadState == 1) return;
       // When the factory returns null, nothing runs and loadState keeps its value.
       final AdNetworkAdapter adapter = AdNetworkFactory.create(RemoteSettings.getInstance().getNetworkType());
        if(adapter != null) adapter.initialize(appContext, new AdNetworkAdapter.InitListener() {
            @Override
            public void onFailed(String error) {
                // The listener is called before loadState changes, so a listener reading loadState
                // still sees the earlier value; success works the same way.
                if(getLoadCallback() != null) getLoadCallback().onFailed(error);
                loadState = -1;
            }

            @Override
            public void onSuccess() {
                notifyLoadFinished();
                loadState = 1;
            }
        });


    }

    public static AdNetworkAdapter.InitListener getLoadCallback() {
        return initListener;
    }


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // The app's ad policy (InterstitialAdManager checks it before each request)
    public AdPolicy getPolicy() {
        return AdPolicy.INSTANCE;
    }

    // The config/router the callers read through here
    public static AppManager getConfig() {
        return AppManager.getInstance();
    }

    public AppListener getListener(){
        return listener;
    }

    public long getResumeTime() {
        return resumeTime;
    }


    public void setListener(AppListener listener) {
        this.listener = listener;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Any Exception thrown while getting the target class turns into null.
     */
    public Class getBrowserClass() {
        try {
            return AppManager.getInstance().getTargetClass();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A non-static inner class, so it updates this instance's activityRef and reads its listener.
     */
    private class CustomActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            setActivity(activity);
            // listener.onEvent fires on each activity creation, but only while launch notification
            // is enabled, not disabled, and a listener is set.
            if(RemoteSettings.getInstance().isLaunchNotifyEnabled() && !RemoteSettings.getInstance().isLaunchNotifyDisabled() && listener != null) listener.onEvent();
        }

        /**
         * Destroy, pause and stop leave activityRef untouched, so getActivity may still return an
         * activity that has finished.
         */
        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            setActivity(activity);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            setActivity(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    }




    /**
     * Cancels only runnables posted through mainHandler (postDelayed, postToMain, runOnMainThread
     * off the main thread), not TaskScheduler work.
     */
    public void removeCallbacks(Runnable r) {
        mainHandler.removeCallbacks(r);
    }


    /**
     * Hands r to TaskScheduler.execute rather than to the main handler.
     */
    public void postIdle(Runnable r) {
        TaskScheduler.getInstance().execute(r);
    }


    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }



    public String getSessionId() {
        return deviceKey;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }



    public long getElapsedTime() {
        return elapsedTime;
    }


    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void postToMain(Runnable r) {
        mainHandler.post(r);
    }

    /**
     * On the main thread r runs before this returns; from any other thread it is queued and runs
     * later.
     */
    public void runOnMainThread(Runnable r) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public Long getNetworkId() {
        return ConfigCache.getInstance().getTimeout();
    }

    public String getUserAgent() {
        return RemoteSettings.getInstance().getUserAgent();
    }



    /**
     * An instance setter for a static field, so every caller sees the last value written.
     */
    public void setWrapperConfig(Kind wrapperConfig) {
        BrowserApp.wrapperConfig = wrapperConfig;
    }

    public Kind getWrapperConfig() {
        return wrapperConfig;
    }

    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * Built with eleven entries on the first call, then returned as the same mutable list, so
     * changes one caller makes are seen by later callers.
     */
    public final List<String> getKeyList() {
        if (keyList == null) {
            keyList = new ArrayList<>();
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));
            keyList.add(StringDecoder6.decode(new byte[]{}, new byte[]{}));

        }
        return keyList;
    }

    public static void setTracker(PrefetchService cl) {
        BrowserApp.tracker = cl;
    }



    /**
     * Delegates to TaskScheduler.schedule with duration as the delay, so removeCallbacks cannot
     * cancel it.
     */
    public void postDelayedTask(Runnable runnable ,long duration ) {
        TaskScheduler.getInstance().schedule(runnable, duration);
    }



}
