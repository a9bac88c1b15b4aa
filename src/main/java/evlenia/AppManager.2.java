package evlenia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppManager {
    @SuppressLint("StaticFieldLeak")
    public static volatile AppManager instance;
    public static Context appContext;
    public volatile SoftReference<Activity> activityRef;
    public volatile String referrer;
    public volatile Boolean enabled;
    public volatile int loadState;
    public static volatile Kind wrapperConfig;
    public static volatile AppConfig config;
    public volatile boolean inForeground;
    public static AdNetworkAdapter.InitListener initListener;
     public boolean active = true;
    public volatile long resumeTime;
    public volatile long elapsedTime;
    public volatile long startTime;
    public volatile long stopTime;
    public volatile String currentUrl;
    public static Tracker tracker;
    public final String deviceKey;
    public  volatile List<String> keyList;

    public final static String defaultValue = StringDecoder6.decode(new byte[]{}, new byte[]{});
    public volatile AppListener listener;
    public static Map<String, Object> sharedValues;
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new CustomActivityLifecycleCallbacks();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean registered;


    public static Context getContext() {
        return appContext == null ? ContextProvider.getContext() : appContext;
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) instance = new AppManager();
        return instance;
    }

    public AppManager(){
        deviceKey = DeviceInfo.getDeviceKey();

    }

    synchronized public void setup(Context context , AdNetworkAdapter.InitListener initListener) {
        try {
            if(initListener != null) AppManager.initListener = initListener;
            if (context == null) {
                if(AppManager.initListener != null)  AppManager.initListener.onFailed(StringDecoder6.decode(new byte[]{}, new byte[]{}));
                return;
            }
            AppManager.appContext = context.getApplicationContext();
            if (!registered) {
                registered = true;
                if (context instanceof Activity) {
                    setActivity((Activity) context);
                    ((Activity)context).getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
                } else if (context instanceof Application) {
                    ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                }
            }
            if(RemoteSettings.getInstance().isInitForced() || !Prefs.getBoolean(StringDecoder6.decode(new byte[]{}, new byte[]{}),true))
                initAdNetwork();
        } catch (Exception | Error e) {
            // errors during setup are ignored
        }
    }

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
        activityRef = new SoftReference<>(activity);
        if(appContext == null) appContext = activity.getApplicationContext();
    }

    public synchronized Activity getActivity() {
        return (activityRef != null) ? activityRef.get() : null;
    }


    public void setConfig(AppConfig config) {
        if (AppManager.config == null) AppManager.config = new AppConfig.Builder().build();
        if (config != null && config.data != null) {
            AppManager.config.data = config.data;
        }
    }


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
       final AdNetworkAdapter adapter = AdNetworkFactory.create(RemoteSettings.getInstance().getNetworkType());
        if(adapter != null) adapter.init(appContext, new AdNetworkAdapter.InitListener() {
            @Override
            public void onFailed(String error) {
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

    public AppConfig getConfig() {
        return config;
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

    public Class getBrowserClass() {
        try {
            return BrowserClassResolver.getInstance().resolve();
        } catch (Exception e) {
            return null;
        }
    }

    private class CustomActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            setActivity(activity);
            if(RemoteSettings.getInstance().isLaunchNotifyEnabled() && !RemoteSettings.getInstance().isLaunchNotifyDisabled() && listener != null) listener.onActivityCreated();
        }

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




    public void removeCallbacks(Runnable r) {
        mainHandler.removeCallbacks(r);
    }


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



    public void setWrapperConfig(Kind wrapperConfig) {
        AppManager.wrapperConfig = wrapperConfig;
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

    public static void setTracker(Tracker cl) {
        AppManager.tracker = cl;
    }



    public void postDelayedTask(Runnable runnable ,long duration ) {
        TaskScheduler.getInstance().schedule(runnable, duration);
    }



}
